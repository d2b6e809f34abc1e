/*
 * Maps a layout's root view to the binding class for that layout, and turns binding variable ids
 * back into names. getDataBinder first checks the root's tag against LAYOUT_TAGS through
 * getLayoutId, so a view inflated from another layout is rejected before any binding is built.
 * Both tables are filled once, when the class loads, and are only read afterwards.
 */
package com.garnevia.xajy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnevia.xajy.databinding.ActivityAccountManagerBinding;
import com.garnevia.xajy.databinding.FragmentHomeBinding;
import com.garnevia.xajy.databinding.FragmentLandBinding;
import com.garnevia.xajy.databinding.FragmentLoginBindingImpl;
import com.garnevia.xajy.databinding.FragmentMineBinding;
import com.garnevia.xajy.databinding.FragmentRegisterBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/NAME_0", which must match the layout being bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block below; its values are the R.layout ids that getDataBinder
     * compares with the layoutId it is given.
     */
    private static final Map<String, Integer> LAYOUT_TAGS = new HashMap<>();
    /**
     * Indexed by BR id, so its order must follow BR: index 0 is _all, 1 is registerViewModel and 2
     * is viewModel.
     */
    private static final String[] BR_NAMES = {"_all", "registerViewModel", "viewModel"};

    static {
        LAYOUT_TAGS.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
        LAYOUT_TAGS.put("layout/fragment_home_0", R.layout.fragment_home);
        LAYOUT_TAGS.put("layout/fragment_land_0", R.layout.fragment_land);
        LAYOUT_TAGS.put("layout/fragment_login_0", R.layout.fragment_login);
        LAYOUT_TAGS.put("layout/fragment_mine_0", R.layout.fragment_mine);
        LAYOUT_TAGS.put("layout/fragment_register_0", R.layout.fragment_register);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root's tag is the layout tag written into the layout, e.g. "layout/fragment_home_0".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // An unknown tag maps to 0, so it fails here unless layoutId is itself 0.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_account_manager) {
            return new ActivityAccountManagerBinding(component, view);
        } else if (layoutId == R.layout.fragment_home) {
            return new FragmentHomeBinding(component, view);
        } else if (layoutId == R.layout.fragment_land) {
            return new FragmentLandBinding(component, view);
        } else if (layoutId == R.layout.fragment_login) {
            return new FragmentLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_mine) {
            return new FragmentMineBinding(component, view);
        }
        // Any layoutId that passed the tag check but matched none of the five branches above lands
        // here; among the table's ids, that is fragment_register.
        return new FragmentRegisterBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0 rather than null, e.g. "layout/other_0" gives 0.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0..2 give null, e.g. 3 gives null and 2 gives "viewModel".
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
