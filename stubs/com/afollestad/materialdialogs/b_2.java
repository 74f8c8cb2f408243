package com.afollestad.materialdialogs;

// Stand-in for the dialog library's button names.
public enum b_2 {
    POSITIVE
}
