package com.blankj.utilcodex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import annotations.NullableAnnotation;

/**
 * Activity with no layout of its own; it only forwards creation to the framework.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(@NullableAnnotation Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
