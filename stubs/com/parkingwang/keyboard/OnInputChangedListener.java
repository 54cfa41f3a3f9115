// Stand-in for vehicle-keyboard-android (com.parkingwang.keyboard): told of each change of the typed plate and of its completion.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    /** The plate in the input view changed; {@code isCompleted}: all its characters are typed. */
    void onChanged(String number, boolean isCompleted);

    /** The plate is complete: by its last character ({@code isAutoCompleted} true) or by the OK key (false). */
    void onCompleted(String number, boolean isAutoCompleted);
}
