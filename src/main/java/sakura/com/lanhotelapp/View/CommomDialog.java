/*
 * A dialog with a title, a message, and cancel and submit buttons. The constructor takes the
 * message and listener, and setTitle can add a title before onCreate inflates dialog_commom and
 * fills it. Either button calls the listener, with confirm true only for submit, and the dialog
 * does not dismiss itself.
 */
package sakura.com.lanhotelapp.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import sakura.com.lanhotelapp.R;

/**
 * 提示对话框：标题、内容、取消与确定，两者都交给 OnCloseListener
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this for chaining. It only takes effect before the dialog is first created, because
     * onCreate reads title then.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.title);
        // Without a title, the text from the layout stays.
        if (title != null) {
            tvTitle.setText(title);
        }
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
