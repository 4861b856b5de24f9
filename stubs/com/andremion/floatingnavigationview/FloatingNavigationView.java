// Stand-in for the floating navigation view library, which is not served here. A floating button
// that, when opened, shows the menu named by app:menu as a material NavigationView panel over the
// activity's content; picking an item goes to the listener given to
// setNavigationItemSelectedListener.
package com.andremion.floatingnavigationview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * The panel is added to the activity's content on the first open with no animation, and close only
 * hides it. Only app:menu is read, so an app:headerLayout header is never shown, unlike the
 * library, which inflates both.
 */
public class FloatingNavigationView extends ExtendedFloatingActionButton {

    private final NavigationView panel;

    public FloatingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new NavigationView(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        panel.inflateMenu(attributes.getResourceId(0, 0));
        attributes.recycle();
    }

    public void setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener listener) {
        panel.setNavigationItemSelectedListener(listener);
    }

    public void open() {
        if (panel.getParent() == null) {
            ViewGroup content = getRootView().findViewById(android.R.id.content);
            content.addView(panel, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        panel.setVisibility(VISIBLE);
    }

    public void close() {
        panel.setVisibility(GONE);
    }

    public boolean isOpened() {
        return panel.getParent() != null && panel.getVisibility() == VISIBLE;
    }
}
