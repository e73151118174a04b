// Stand-in for androidx RecyclerView (adapter g_2, view holder d0_2, layout manager o_2): a LinearLayout
// that creates and binds a holder for every item at once, as a grid of spanCount columns for a vertical
// GridLayoutManager or as one row for a horizontal manager. VERTICAL/HORIZONTAL come from LinearLayout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private o_2 layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(o_2 layout) {
        layoutManager = layout;
    }

    public void setItemAnimator(c_2 animator) {
    }

    public <VH extends d0_2> void setAdapter(g_2<VH> adapter) {
        removeAllViews();
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            if (horizontal) {
                addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static abstract class o_2 {
    }

    public static abstract class g_2<VH extends d0_2> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public static abstract class d0_2 {
        public final View itemView;

        public d0_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
