/*
 * On a global layout pass, caps the icon list's maximum height to the screen height left after the
 * surrounding views. It then attaches a scroll listener and another layout listener bound to the
 * owning fragment, and unregisters itself so the sizing runs once.
 */
package app.dialogs

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class IconListSizer(private val owner: IconSelectFragment, private val rootView: View, private val iconList: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {


    override fun onGlobalLayout() {
        val recvFrmAry = rootView.findViewById<RecyclerView>(R.id.cf_icon_list)
        val displayMetrics = rootView.context?.resources?.displayMetrics
        // Force-unwrapped below, so missing display metrics throw at that point.
        val screenHeight = displayMetrics?.heightPixels
        // Screen height left for the list after the header, prompt and confirm views
        val distanSum = screenHeight!! * 1.0f - rootView.findViewById<View>(R.id.cf_sel_icon_x).height - rootView.findViewById<View>(R.id.cf_set_icon_title).height - rootView.findViewById<View>(R.id.cf_sel_icon_prompt).height - rootView.findViewById<View>(R.id.cf_sel_icon_confirm).height - rootView.context.resources.getDimension(R.dimen.dp_142)
        // Height details for debug output; not written anywhere
        val heightMessage = StringDecoder.decode("", "") + distanSum
        val searchResultList = recvFrmAry.layoutParams

        // The cast requires the list to sit in a ConstraintLayout; any other parent throws
        // ClassCastException.
        val searchResultList1 = searchResultList as ConstraintLayout.LayoutParams

        // For example, a 2400 px screen with views of 100, 80, 60 and 120 px and a 400 px
        // dimension leaves a 1640 px cap.
        searchResultList1.matchConstraintMaxHeight = distanSum.toInt()
        recvFrmAry.layoutParams = searchResultList1
        recvFrmAry.addOnScrollListener(ScrollListener(owner, recvFrmAry))
        recvFrmAry.getViewTreeObserver().addOnGlobalLayoutListener(RecyclerLayoutListener(owner, recvFrmAry))
        iconList.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
