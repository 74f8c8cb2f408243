package com.afollestad.materialdialogs;

// Stand-in for the dialog library's button names.
public enum DialogAction {
    /**
     * This stub has only POSITIVE; the library's enum also has NEUTRAL and NEGATIVE.
     */
    POSITIVE
}
