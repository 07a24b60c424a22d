/*
 * Extends the AppCompat edit text so that deletes and pastes reach listeners registered by the
 * owning view. Enter and D-pad centre key events are swallowed. Soft-keyboard
 * deleteSurroundingText calls go to the delete listener with this view's id, and the paste menu
 * item hands clipboard text to the paste listener.
 */
package mt.cydalin.baselibrary.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    private DeleteListener deleteListener;
    private PasteListener pasteListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Key-down and key-up for these keys both return true without dispatch, so no newline is
        // inserted and no editor action runs.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Every input connection is wrapped so that deleteSurroundingText is routed to
        // internalDeleteListener.
        return new DeleteInputConnection(inputConnection, true, internalDeleteListener);
    }

    /**
     * Returns false for every menu item without calling super, so paste, copy and cut do nothing
     * to the field itself. A paste only passes the clipboard text to pasteListener.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (pasteListener != null) {
                final ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                pasteListener.onPaste(id, cm.getText().toString());
            }
        }
        return false;
    }

    /**
     * 拦截输入法的删除操作并交给删除监听器处理
     */
    private static class DeleteInputConnection extends InputConnectionWrapper {
        DeleteListener deleteListener;

        public DeleteInputConnection(InputConnection target, boolean mutable, DeleteListener deleteListener) {
            super(target, mutable);
            this.deleteListener = deleteListener;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // When a listener is set, its boolean is returned and the wrapped connection is not
            // asked to delete, so characters change only through the listener.
            if (deleteListener != null) {
                return deleteListener.onDelete(-1);
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

    /**
     * Ignores the index it receives, which is -1 from the input connection, and forwards this
     * view's id instead. With no outer listener it returns false and nothing is deleted.
     */
    private final DeleteListener internalDeleteListener = new DeleteListener() {
        @Override
        public boolean onDelete(int index) {
            if (deleteListener != null) {
                return deleteListener.onDelete(getId());
            }
            return false;
        }
    };

    /**
     * 设置删除监听器
     */
    public void setOnTextDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setZTListener(PasteListener listener) {
        this.pasteListener = listener;
    }

    /**
     * 删除监听器
     */
    public interface DeleteListener {
        boolean onDelete(int index);
    }

    public interface PasteListener {
        boolean onPaste(int index, String s);
    }
}
