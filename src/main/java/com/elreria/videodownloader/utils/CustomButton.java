/*
 * Button whose background is replaced with the app's button drawable in every constructor, after
 * the superclass has applied its style, so the drawable wins over any styled background.
 */
package com.elreria.videodownloader.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elreria.videodownloader.R;

public class CustomButton extends AppCompatButton {


    public CustomButton(Context context) {
        super(context);
        this.setBackgroundResource(R.drawable.button);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // XML inflation falls back to the AppCompat button style attribute for default styling.
        super(context, attrs, androidx.appcompat.R.attr.buttonStyle);
        this.setBackgroundResource(R.drawable.button);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setBackgroundResource(R.drawable.button);
    }

}
