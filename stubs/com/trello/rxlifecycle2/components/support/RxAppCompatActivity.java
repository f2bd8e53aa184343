package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for RxLifecycle's RxAppCompatActivity (the published one extends the
 * android.support activity): the androidx activity that the base screen extends. The code calls
 * none of its lifecycle streams.
 */
public class RxAppCompatActivity extends AppCompatActivity {
}
