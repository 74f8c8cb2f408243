package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

// Stand-in for the dialog library (not served): a plain AlertDialog made by the library's builder.
public class f_2 extends AlertDialog {
    protected f_2(d_2 builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.content);
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> {
                if (builder.onPositive != null) {
                    builder.onPositive.a(this, b_2.POSITIVE);
                }
            });
        }
        if (builder.progress) {
            ProgressBar bar = new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            setView(bar);
        }
    }

    public interface m {
        void a(f_2 dialog, b_2 which);
    }

    public static class d_2 {
        private final Context context;
        private CharSequence title, content, positiveText;
        private boolean cancelable = true, progress, indeterminate;
        private int max;
        private m onPositive;

        public d_2(Context context) {
            this.context = context;
        }

        public d_2 c(CharSequence title) {
            this.title = title;
            return this;
        }

        public d_2 a(CharSequence content) {
            this.content = content;
            return this;
        }

        public d_2 b(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public d_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public d_2 a(m onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public d_2 a(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }

        public f_2 c() {
            f_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
