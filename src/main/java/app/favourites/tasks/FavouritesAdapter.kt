package app.favourites.tasks

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.favourites.dao.DeletePostCallable
import app.favourites.dao.ShoppingListPost
import app.ui.home.HomeItemClickListener
import app.favourites.load.ItemClickListener
import com.selrenex.friedricerecipes.R
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb

/**
 * Binds shopping list posts to rows with a purchased checkbox, a row click and a delete button.
 */
class FavouritesAdapter(val items: List<ShoppingListPost>,
                        val context: FragmentActivity,
                        val clickListener: ItemCheckUpdater?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_shopping_info, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castHolder = holder as ItemViewHolder
        val item = items[position]

        castHolder.title.text = item.title
        castHolder.subtitle.text = "For : " + item.dish

        // The listener of the item this holder showed before is cleared first, so setting the
        // state below writes to no item.
        castHolder.checkTitle.setOnCheckedChangeListener(null)
        // Both cases are set here, so a recycled holder shows this item's strike-through and
        // checked state, not the state of the row it showed before.
        if(item.does_purchased == 1){
            castHolder.title.paintFlags = castHolder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            castHolder.checkTitle.isChecked = true
        } else {
            castHolder.title.paintFlags = castHolder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            castHolder.checkTitle.isChecked = false
        }

        // This item's listener is set after the checked state, so restoring the row does not fire
        // it.
        castHolder.checkTitle.setOnCheckedChangeListener(
            ItemCheckedListener(castHolder,this, item))

        castHolder.itemView.setOnClickListener(
            ItemClickListener(5, castHolder)
        )

        // The bound position is captured, so it can go stale once items before it are removed.
        castHolder.deleteButton.setOnClickListener(
            HomeItemClickListener(this, item, position))

    }


    companion object {
        /**
         * Runs DeletePostCallable for rowId, then notifies the listener even when no dao was
         * available.
         */
        @JvmStatic
        suspend fun refreshFavouriteStatus(
            adapter: FavouritesAdapter?, rowId: Int,
            position: Int
        ) {
            val store = DatabaseStore.get(adapter!!.context)
            val dao = store.database().getShoppingListDao()
            if (dao != null) {
                DatabaseStore.write(dao.__db as FavouritesDb, DeletePostCallable(rowId, 1, dao))
            }
            adapter.clickListener?.update()
        }
    }
}
