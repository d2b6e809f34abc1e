/*
 * Holds the root of activity_main and its bottom navigation view, which is looked up once by id
 * when the layout is inflated.
 */
package com.garnevia.xajy.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnevia.xajy.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BottomNavigationView bottomNavView;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityMainBinding(@NonNull View rootView, @NonNull BottomNavigationView bottomNavView) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach getRoot() itself,
        // for example through setContentView.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding(root, root.findViewById(R.id.bottomNavView));
    }
}
