/*
 * Binds the rows of a food detail list, choosing each row's view type from its DisplayItem's type.
 * Five outline shapes and five header-fill shapes are built once in init, one per colour level,
 * and reused by every nutrient group row. A nutrient group row (RecyclerListBinding2 holding a
 * TextPair) gets a nested list driven by a new NutritionChildAdapter using the item's scale. The
 * recycled view pool of the first nested list is kept and handed to each later one. Header rows
 * (PieChartBinding2) get click listeners, and single-text rows are aligned.
 */
package app.velsavan

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PieChartBinding2
import app.binding.RecyclerListBinding2
import app.binding.SingleTextBinding
import app.click.ClickDispatcher3
import app.click.ClickRouter
import detailitem.DisplayItem
import detailitem.TextPair
import app.observer.BaseBindingItem
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class FoodDetailAdapter(private val context: Context) : BaseBindingItem<Any?>(){
    /**
     * Callback slot for row clicks; it stays null until a caller assigns it.
     */
    var onItemClick: ((View) -> Unit)? = null
    /**
     * Captured from the first nested list that is bound, then given to every later nested list, so
     * their child row views are reused across groups.
     */
    private var sharedPool: RecyclerView.RecycledViewPool? = null
    /**
     * Created lazily on the first bind, from that row's context.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Index i holds the outline shape for colour level i.
     */
    private val strokeDrawables = ArrayList<ShapeDrawable>()
    /**
     * Index i holds the header fill shape for colour level i, matching strokeDrawables index for
     * index.
     */
    private val fillDrawables = ArrayList<ShapeDrawable>()

    /**
     * bind indexes both lists with values 0 to 4, so each must hold exactly five shapes, added
     * here in level order.
     */
    init {
        strokeDrawables.add(createStrokeDrawable(0))
        strokeDrawables.add(createStrokeDrawable(1))
        strokeDrawables.add(createStrokeDrawable(2))
        strokeDrawables.add(createStrokeDrawable(3))
        strokeDrawables.add(createStrokeDrawable(4))

        fillDrawables.add(createFillDrawable(0))
        fillDrawables.add(createFillDrawable(1))
        fillDrawables.add(createFillDrawable(2))
        fillDrawables.add(createFillDrawable(3))
        fillDrawables.add(createFillDrawable(4))
    }

    /**
     * A null item gives view type 0; a non-null item that is not a DisplayItem throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        (getItem(position) as DisplayItem?)?.let {
            return it.type
        }

        return 0
    }

    override fun bind(
        binding: ViewDataBinding,
        item: Any,
        viewHolder: RecyclerView.ViewHolder?,
        pos: Int
    ) {
        // The cast throws ClassCastException if the item is not a DisplayItem.
        val item = item as DisplayItem
        if (inflater == null) {
            inflater = LayoutInflater.from(binding.root.context)
        }



        when (binding) {
            is PieChartBinding2 -> {
                binding.labelText.setOnClickListener(ClickDispatcher3(binding, 1))
                binding.iconImage.setOnClickListener(ClickRouter(this,1))

            }

            is RecyclerListBinding2 -> {
                // Only TextPair items get the nested list and colours; any other item in this
                // layout keeps whatever the view last showed.
                if (item is TextPair) {

                    // Only the first nested list's pool is taken, so every group shares that one
                    // pool.
                    if (sharedPool == null) {
                        sharedPool = binding.itemList.recycledViewPool
                    }

                    binding.emptyText.text = (item.label)

                    binding.itemList.apply {
                        setHasFixedSize(true)
                        // A fresh layout manager and child adapter are set on every bind;
                        // initialPrefetchItemCount lets a nested list prefetch up to 100 rows when
                        // its parent scrolls it into view.
                        layoutManager = LinearLayoutManager(context).apply {
                            initialPrefetchItemCount = 100
                        }
                        // item.scale becomes the child adapter's processScale, which multiplies
                        // every child amount.
                        adapter = NutritionChildAdapter(item.scale)

                      setViewData(item.children)

                        // For the first nested list this sets its own pool back; for the others it
                        // replaces their pool with the shared one.
                        if (sharedPool != null) {
                            setRecycledViewPool(sharedPool!!)
                        }
                    }

                    // Positions up to 4 use their own colour, later ones share the last one
                    val loc = viewHolder!!.adapterPosition
                    // Adapter position 1 gives index 0 and position 4 gives index 3; positions 5,
                    // 6 and above all give 4. Position 0, or NO_POSITION (-1), would give a
                    // negative index and throw.
                    val index = if (loc <= 4) loc - 1 else 4
                    binding.rootLayout.background = strokeDrawables.get(index)
                    binding.emptyText.background = fillDrawables.get(index)
                }
            }


            is SingleTextBinding ->{
                TextViewUtils.alignStart(binding.textView, 0)
            }

        }
    }


    /**
     * Values 1 to 5 each pick a dedicated layout; any other value, such as 0, falls back to
     * rv_empty_item.
     */
    override fun getLayoutId(position: Int)  : Int{
        return when (position) {
            1 -> R.layout.item_food_detail_top
            2 -> R.layout.item_food_detail_title
            3 -> R.layout.item_food_detail_nutriention
            4 -> R.layout.item_food_detail_note
            5 -> R.layout.rv_empty_big_item
            else -> R.layout.rv_empty_item
        }
    }

    /**
     * Level 1 gets its own colour string and every other level shares a single one, so among the
     * five shapes in each list only index 1 differs in colour. Color.parseColor throws
     * IllegalArgumentException if the decoded string is not a valid colour.
     */
    private fun colorForLevel(level: Int): Int {
        return Color.parseColor(
            when (level) {
                    1 -> StringDecoder.decode("", "Zagr95gK")

                else -> StringDecoder.decode("", "")
            }
        )
    }

    /**
     * All eight radii are equal, so all four corners are rounded by dp_15, and the paint draws
     * only a dp_1 outline.
     */
    private fun createStrokeDrawable(level: Int): ShapeDrawable {
        val radius =  context.resources.getDimension(R.dimen.dp_15)
        val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.shape = RoundRectShape(outerRadii, null, null)
        val paint = shapeDrawable.paint
        paint.isAntiAlias = true
        paint.color = colorForLevel(level)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.dp_1)
        return shapeDrawable
    }

    // Only the top corners are rounded
    private fun createFillDrawable(level: Int): ShapeDrawable {
        val radius =  context.resources.getDimension(R.dimen.dp_15)
        val shapeDrawable = ShapeDrawable()
        // The first four values are the x and y radii of the top-left and top-right corners; the
        // zeros make the bottom corners square.
        shapeDrawable.shape = RoundRectShape(floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F), null, null)
        shapeDrawable.getPaint().setColor(colorForLevel(level))
        // FILL_AND_STROKE with the same dp_1 width as the outline makes the filled area reach half
        // a stroke past the shape's edges.
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE)
        shapeDrawable.getPaint().setStrokeWidth(context.resources.getDimension(R.dimen.dp_1))
        return shapeDrawable
    }


}
