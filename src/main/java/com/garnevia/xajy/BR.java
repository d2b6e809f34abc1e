package com.garnevia.xajy;

/**
 * Ids of the binding variables, as the data-binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;

    public static final int registerViewModel = 1;

    public static final int viewModel = 2;
}
