// Stand-in for org.solovyev.android.views.llm.DividerItemDecoration: the served library is built
// for the old support RecyclerView. Draws a divider between vertical rows, the theme's list
// divider when none is given, through AndroidX's own decoration.
package org.solovyev.android.views.llm;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, Drawable divider) {
        super(context, VERTICAL);
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
