/*
 * Reads a 64-character hex key from a picture using ML Kit Latin text recognition. detectImage
 * waits for the result, while detectImageAsync reports through ImageScanKeyCallback. Both send the
 * recognized Text to analystext, which first builds 4-character groups line by line and, if that
 * fails, looks for 64 hex characters in a row in the flat text. When the language is "ar", each
 * run of four groups is reversed. The async path first runs detectBackPic and stores its result in
 * the static isUsefulPic.
 */
package dx.cydalin.walogin;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import mt.cydalin.baselibrary.utils.DataAnalyticsUtil;
import mt.cydalin.baselibrary.utils.ToolUtil;
import mt.cydalin.baselibrary.utils.klog.KLog;

public final class Image64BitKeyScanUtil {

    //可用的密钥字符
    private final static List<String> usableChars = Arrays.asList(
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f",
            "A", "B", "C", "D", "E", "F");
    //容易识别错误的字符
    private final static List<String> lookalikeChars = Arrays.asList(
            "o", "O", "l", "z", "Z", "q", "g");
    //识别出来的结果是否是符合规则的
    public static boolean isUsefulPic = false;

    /**
     * 明确有64位加密key，分4段识别
     */
    private static String analystext(Text result) {
        // A group may contain hex digits in either case plus the look-alike letters. mTotalList
        // also allows a space, so a line split by spaces can still pass as a whole.
        final List<String> codelistall = new ArrayList<>(usableChars);
        codelistall.addAll(lookalikeChars);

        List<String> mTotalList = new ArrayList<>(codelistall);
        mTotalList.add(" ");

        String text = result.getText();

        if (TextUtils.isEmpty(text)) return "";

        //全部都小写
        text = text.toLowerCase(Locale.US);

        String[] cutStrings = text.split("\n");
        //分行识别
        int linelen = cutStrings.length;
        // Fewer than four lines is treated as no key before any group is collected.
        if (linelen < 4) return "";

        //所有的识别结果合并
        List<String> decodeStringList = new ArrayList<>();

        //每一行的数据和当前可用字符的集合
        for (int i = 0; i < linelen; i++) {
            //删除字符串中间可能的空格
            String before = cutStrings[i];
            // A line counts only if it is non-empty and its length without spaces is a multiple of
            // 4. For example, "1a2b 3c4d" has 8 such characters.
            String deletedSpace = before.replace(" ", "");
            //删除空格后到长度为4的倍数
            if (before.length() > 0 && deletedSpace.length() % 4 == 0) {
                //符合一行密钥长度的
                if (before.length() == 4 && stringinlist(before, codelistall)) {
                    // A bare 4-character group is taken as it is.
                    decodeStringList.add(before);
                } else if (stringinlist(before, mTotalList)) {
                    // A whole line of key characters and spaces is kept with the spaces removed,
                    // so "1a2b 3c4d" adds "1a2b3c4d".
                    decodeStringList.add(deletedSpace);
                } else {
                    // Otherwise only the words of exactly four key characters are kept, so "1a2b
                    // xyz! 3c4d" keeps "1a2b" and "3c4d".
                    String[] sourceStrArray = before.split(" ");
                    for (int j = 0; j < sourceStrArray.length; j++) {
                        String tempValue = sourceStrArray[j];
                        if (tempValue.length() == 4 && stringinlist(tempValue, codelistall)) {
                            decodeStringList.add(tempValue);
                        }
                    }
                }
            }
        }
        // If the groups are not already sixteen but join to 64 characters, they are cut again into
        // sixteen groups of four and then reordered. Any other total leaves them unchanged.
        if (Locale.getDefault().getLanguage().toLowerCase().equals("ar")) {
            if (decodeStringList.size() != 16) {
                String decodeStringListStr = TextUtils.join("", decodeStringList).replace(" ", "");
                if (decodeStringListStr.length() == 64) {
                    decodeStringList = splitEqually(decodeStringListStr, 4);
                    //阿拉伯语 倒序
                    decodeStringList = arlangueprocess(decodeStringList);
                }
            } else {
                decodeStringList = arlangueprocess(decodeStringList);
            }
        }


        //连接结果
        String resultString = TextUtils.join("", decodeStringList).replace(" ", "");

        //判断识别结果是否匹配上
        if (resultString.length() == 64) {
            //符合64位密钥规则
            //纠正混淆字符最后返回
            return correctstring(resultString);
        } else {
            //判断原文解析
            String backString = decodeImageCodeType2(result);
            // The fallback result skips correctstring because decodeImageCodeType2 keeps only 0-9
            // and a-f.
            if (backString.length() == 64) {
                //符合64位密钥规则
                if (ToolUtil.getLanguage().contains("ar")) {

                    // The 64 characters are cut into sixteen groups so arlangueprocess can reorder
                    // them.
                    List<String> resultList = splitEqually(backString, 4);
                    backString = TextUtils.join("", arlangueprocess(resultList)).replace(" ", "");

                }
                return backString;
            } else {
                //两种方案都无法解析
                return "";
            }
        }
    }

    //阿拉伯语 倒序
    private static List<String> arlangueprocess(List<String> resultList) {
        // Reverses the four groups within each run of four, so g0 g1 g2 g3 becomes g3 g2 g1 g0 and
        // g4 to g7 becomes g7 to g4. The list must hold at least sixteen entries, and any past the
        // sixteenth are dropped. Outside "ar" the list is returned unchanged.
        Locale current = Locale.getDefault();
        String nowlang = current.getLanguage().toLowerCase(current);
        if (nowlang.equals("ar")) {
            List<String> templist = new ArrayList<>();
            templist.add(resultList.get(3));//1
            templist.add(resultList.get(2));//2
            templist.add(resultList.get(1));//3
            templist.add(resultList.get(0));//4
            templist.add(resultList.get(7));//1
            templist.add(resultList.get(6));//2
            templist.add(resultList.get(5));//3
            templist.add(resultList.get(4));//4
            templist.add(resultList.get(11));//1
            templist.add(resultList.get(10));//2
            templist.add(resultList.get(9));//3
            templist.add(resultList.get(8));//4
            templist.add(resultList.get(15));//1
            templist.add(resultList.get(14));//2
            templist.add(resultList.get(13));//3
            templist.add(resultList.get(12));//4

            return templist;

        } else {
            return resultList;
        }
    }

    /**
     * 通过此方法，把容易混淆的字符纠正为对应的数字
     */
    private static String correctstring(String res) {
        // Maps look-alike letters to digits: o to 0, z to 2, q and g to 9, l to 1 and B to 8. All
        // other characters pass through, so "1o2z" becomes "1022".
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < res.length(); i++) {
            String tempChar = String.valueOf(res.charAt(i));
            if (tempChar.equals("o") || tempChar.equals("O")) {
                temp.append("0");
            } else if (tempChar.equals("z") || tempChar.equals("Z")) {
                temp.append("2");
            } else if (tempChar.equals("q") || tempChar.equals("g") || tempChar.equals("G")) {
                temp.append("9");
            } else if (tempChar.equals("l")) {
                temp.append("1");
            } else if (tempChar.equals("B")) {
                temp.append("8");
            } else {
                temp.append(tempChar);
            }
        }
        return temp.toString();
    }


    /**
     * 如果之前的识别方法失败了，调用此方法 对整个block识别的原文进行分析，找到长度是64的密钥
     */
    private static String decodeImageCodeType2(Text result) {

        String text = result.getText();

        if (TextUtils.isEmpty(text)) return "";

        //全部都小写
        text = text.toLowerCase(Locale.US);

        KLog.d("Text length=" + text.length());

        //清理空格 换行符 $
        text = text.replace(" ", "");
        // Line breaks and these symbols are stripped so a key split across lines or by separators
        // becomes one run.
        text = text.replace("\n", "");
        text = text.replace("*", "");
        text = text.replace("#", "");
        text = text.replace("@", "");
        text = text.replace("&", "");
        text = text.replace("$", "");
        text = text.replace("-", "");

        //记录当前是第几个字符,如果超出64位,return
        int position = 0;

        StringBuilder finalresult = new StringBuilder();

        char[] charArray = text.toCharArray();

        for (int i = 0; i < charArray.length; i++) {
            //判断是否是 a-f 和0-9 如果是 position++


            if (charArray[i] == 'a' || charArray[i] == 'b' || charArray[i] == 'c' || charArray[i] == 'd' || charArray[i] == 'e' || charArray[i] == 'f' ||
                    charArray[i] == '0' || charArray[i] == '1' || charArray[i] == '2' || charArray[i] == '3' || charArray[i] == '4' || charArray[i] == '5' || charArray[i] == '6' ||
                    charArray[i] == '7' || charArray[i] == '8' || charArray[i] == '9') {
                // Counts consecutive hex characters. Any other character, g, o and z included,
                // resets the run, and the first run that reaches 64 is returned at once.
                position++;
                finalresult.append(charArray[i]);

                //判断，第position位数等于64就停止，不然重置position = 0 和finalresult = new StringBuilder()
                if (position == 64) {
                    return finalresult.toString();
                }
            } else {
                position = 0;
                finalresult = new StringBuilder();
            }
        }
        // With no run of 64, the last, shorter run is returned and callers reject it by its
        // length. Text ending "x1a2b" returns "1a2b".
        KLog.v("decodeImageCodeType2", "decode res length=" + finalresult.length());
        return finalresult.toString();
    }

    /**
     * 判断是否可能是加密的图片
     */
    public static boolean detectBackPic(Text visionText) {
        // A space-separated word counts only if every character is a key character. Counted words
        // are joined, and the picture passes at 64 or more characters. The text is not lowercased
        // here, so an uppercase look-alike other than O or Z fails its word.
        final List<String> codelistall = new ArrayList<>(usableChars);
        codelistall.addAll(lookalikeChars);
        String text = visionText.getText();

        if (TextUtils.isEmpty(text)) return false;

        String[] cutStrings = text.split("\n");
        //分行识别
        int linelen = cutStrings.length;
        // Fewer than four lines fails before any word is checked.
        if (linelen < 4) return false;

        String decodestring = "";

        //每一行的数据和当前可用字符的集合进行比对
        for (int i = 0; i < linelen; i++) {
            String before = cutStrings[i];
            String[] splitstring = before.split(" ");
            for (int j = 0; j < splitstring.length; j++) {
                String realone = splitstring[j];
                if (stringinlist(realone, codelistall)) {
                    decodestring = decodestring + realone;
                }
            }
        }
        return decodestring.length() >= 64;
    }

    /**
     * Unlike detectImageAsync, this does not update isUsefulPic. The bitmap is read with rotation
     * 0. It waits for the recognition, so it must not run on the main thread; a failure gives "".
     */
    public static String detectImage(String path) {

        Text visionText;
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        try {
            // Tasks.await blocks until recognition ends. Any exception from decoding the file or
            // from recognition lands in the catch and gives "".
            visionText = Tasks.await(recognizer
                    .process(InputImage.fromBitmap(
                            BitmapFactory.decodeFile(new File(path).getAbsolutePath()),
                            0)));
        } catch (Exception e) {
            KLog.e("detectImage", e.toString());
            return "";
        } finally {
            // The recognizer is closed in finally, after both success and failure.
            recognizer.close();
        }

        if (TextUtils.isEmpty(visionText.getText())) {
            return "";
        }

        return analystext(visionText);
    }


    /**
     * 识别图片中的密钥，结果通过 callback 返回
     */
    public static void detectImageAsync(String path, ImageScanKeyCallback callback) {
        // The bitmap is decoded on the calling thread. Recognition runs asynchronously, and these
        // Task listeners run on the main thread.
        InputImage image = InputImage.fromBitmap(
                BitmapFactory.decodeFile(new File(path).getAbsolutePath()),
                0);
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        recognizer
                .process(image)
                .addOnSuccessListener(
                        result -> {
                            String decodeResult;
                            // Only a picture that passes detectBackPic reaches analystext. The
                            // flag passed to the callback is that check, not whether a key was
                            // found, so the callback can get ("", true).
                            final boolean refreshResult = refreshIsUsefulPic(result);
                            if (refreshResult) {
                                decodeResult = analystext(result);
                                if (callback != null) {
                                    callback.callback(decodeResult, true);
                                }
                            } else {
                                decodeResult = "";
                                if (callback != null) {
                                    callback.callback(decodeResult, false);
                                }
                            }
                            // Reports "HasTxt" when text was found but no key, "Fail" when neither
                            // was found, and "Success" otherwise.
                            String txt = result.getText();
                            if (!TextUtils.isEmpty(txt) && TextUtils.isEmpty(decodeResult)) {
                                DataAnalyticsUtil.INSTANCE.sendEvent("Image_Key_Scan", "HasTxt", "");
                            } else if (TextUtils.isEmpty(txt) && TextUtils.isEmpty(decodeResult)) {
                                DataAnalyticsUtil.INSTANCE.sendEvent("Image_Key_Scan", "Fail", "");
                            } else {
                                DataAnalyticsUtil.INSTANCE.sendEvent("Image_Key_Scan", "Success", "");
                            }
                        })
                .addOnFailureListener(
                        e -> {
                            // Task failed with an exception
                            if (callback != null) {
                                // On failure the callback gets ("", false) and isUsefulPic keeps
                                // its previous value.
                                callback.callback("", false);
                            }
                            e.printStackTrace();
                        })
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * 刷新识别结果是否合格
     */
    private static boolean refreshIsUsefulPic(Text visionText) {
        // Each async scan overwrites the shared static flag, so it holds the latest scan's result.
        isUsefulPic = detectBackPic(visionText);
        return isUsefulPic;
    }

    /**
     * 文本均分 平均分成假设的数据
     */
    public static List<String> splitEqually(String text, int size) {
        // Give the list the right capacity to start with.
        List<String> ret = new ArrayList<String>((text.length() + size - 1) / size);

        // Cuts text into pieces of size characters, with the last piece shorter when the length is
        // not a multiple. For example, "abcdefghij" with size 4 gives "abcd", "efgh", "ij"; size
        // must be above zero.
        for (int start = 0; start < text.length(); start += size) {
            ret.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return ret;

    }

    /**
     * 判断字符是否只包含指定的字符
     */
    private static boolean stringinlist(String text, List<String> codelist) {

        // Returns true when every character appears in codelist as a one-character string, so
        // "1a2b" passes, "1a2x" fails and an empty text passes.
        for (int i = 0; i < text.length(); i++) {
            if (!(codelist.contains(String.valueOf(text.charAt(i))))) {
                return false;
            }
        }
        return true;
    }

}
