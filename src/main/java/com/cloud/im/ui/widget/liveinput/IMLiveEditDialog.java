/*
 * A dialog whose content, built in onCreate, is a stretching text field and an OK button. The
 * button hands the text, with an empty list of mentioned users, to the callback and then closes
 * the dialog. Showing and dismissing are reported to the same callback as true and false.
 */
package com.cloud.im.ui.widget.liveinput;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A one-line text input with a send button for a call's or room's chat.
 */
public class IMLiveEditDialog extends Dialog {
    /**
     * Read only when the events fire, so it can be set at any time before them.
     */
    private LiveInputCallback callback;
    private EditText input;

    public IMLiveEditDialog(Context context, int themeResId, boolean fullScreen) {
        super(context, themeResId);
    }

    public void setInputCallback(LiveInputCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText(android.R.string.ok);
        // dismiss runs even when no callback is set. The text is passed exactly as typed,
        // including an empty string.
        send.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSend(input.getText().toString(), new ArrayList<>());
            }
            dismiss();
        });
        root.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        setContentView(root);
        // These listeners are registered in onCreate, so they only exist once the dialog has been
        // created.
        setOnShowListener(d -> {
            if (callback != null) {
                callback.onVisibilityChanged(true);
            }
        });
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.onVisibilityChanged(false);
            }
        });
    }
}
