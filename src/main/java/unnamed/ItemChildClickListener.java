package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Handles clicks on child views inside a BaseQuickAdapter item. The adapter and view parameters
 * are annotated non-null.
 */
public interface ItemChildClickListener {

    /**
     * Callback for a view inside an adapter item.
     *
     * @param adapter  the adapter holding the item
     * @param view     the view inside the item
     * @param position the item's position in the adapter
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
