// Stand-in for ML Kit's recognised Text (com.google.mlkit:text-recognition): the whole text, one
// recognised line per "\n"-separated line.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
