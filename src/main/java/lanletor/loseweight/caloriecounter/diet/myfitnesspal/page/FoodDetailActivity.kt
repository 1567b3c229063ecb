package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ActionClickListener
import app.velsavan.FoodDetailAdapter
import app.velsavan.PortionListAdapter
import ads.fullscreen.BannerManager
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.binding.FoodDetailBinding2
import app.chart.ui.SpacingItemDecoration
import app.dialogs.CommonConfirmDialog
import app.diary.EventPostObserver
import app.diary.FoodDetailViewModel
import app.diary.IntEventObserver
import app.ui.callback.DispatchingClickListener
import app.model2.DelFavoriteFood
import app.model2.FavoriteFoodInserter
import app.model2.FavoriteFoodModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import security.IntegrityChecker
import app.listeners.EmptyTextWatcher
import app.listeners.FoodDetailScrollListener
import app.model.Product
import app.observer.AsyncUtils
import app.security.SignatureVerifier
import strings.StringDecoder
import app.util2.AppUtils
import app.util2.TextViewUtils
import app.util2.setOnSafeClickListener
import java.io.Serializable

class FoodDetailActivity : BaseActivity<FoodDetailViewModel, FoodDetailBinding2>() {
    private var touchInsideCard = false
    var initialQuery: String = ""

    val rotateDownAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.rotate_down_to_up)
        .apply { setFillAfter(true) } }
    val alphaInAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.alpha_in)
        .apply { setFillAfter(true) }
    }

    private val helper: BannerManager by lazy { BannerManager() }

    companion object Launcher {
        @JvmField
        val TAG_DETAIL = StringDecoder.decode("", "")
        @JvmField
        val TAG_SHEET = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_QUERY = StringDecoder.decode("", "")

        fun start(
            activity: Activity,
            params: FoodDetailParams?,
            requestCode: Int,
            query: String
        ) {
            val intent = Intent(activity, FoodDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), params)
            intent.putExtra(EXTRA_QUERY, query)
            activity.startActivityForResult(intent, requestCode)
        }

        fun toMode(integer: Int?): Int {
            when (integer) {
                0 -> return 0
                3, 4 -> return 2
            }
            return 1
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            val x = event.getRawX().toInt()
            val y = event.getRawY().toInt()
            touchInsideCard = binding?.cardContainer?.let { TextViewUtils.isPointInView(it, x, y) } ?: false
            if (binding?.headerLayout?.let { TextViewUtils.isPointInView(it, x, y) } != true &&
                binding?.dividerView?.let { TextViewUtils.isPointInView(it, x, y) } != true
            )
                binding?.searchInput?.let { AppUtils.helpers.hideKeyboard(this, it) }
        }
        if (event != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            if (!touchInsideCard) {
                if (binding?.footerLayout?.let { !TextViewUtils.isPointInView(it, event.x.toInt(), event.y.toInt()) } == true)
                    hideOverlay()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        val viewModel = viewModel
        if (viewModel != null && viewModel.stateFlags > 0) {
            showExitDialog()
        } else if (viewModel == null) {
            super.onBackPressed()
        } else
            viewModel.putResult(Intent())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initialQuery = getIntent().getStringExtra(EXTRA_QUERY) ?: ""
        helper.attach(this, binding?.summaryLayout)
        binding?.itemList?.addOnScrollListener(FoodDetailScrollListener(binding?.bottomLayout, this))
        binding?.iconImage?.setOnClickListener(ClickDispatcher2(this, 19))
        binding?.subtitleText?.setOnClickListener(ActionClickListener(this, 20))
        binding?.contentLayout?.setOnClickListener(DispatchingClickListener(this, 16))
        binding?.searchInput?.addTextChangedListener(EmptyTextWatcher(this))
        binding?.footerLayout?.setOnClickListener(ClickDispatcher3(this, 16))
        setVariable(21, PortionListAdapter().apply {
            onItemClick = { _, intValue, _ ->
                hideOverlay()
                val text = binding?.searchInput
                text?.setCursorVisible(false)
                viewModel?.run {
                    unitOptions.value?.forEachIndexed { index, option ->
                        option.visible = intValue == index
                    }
                    refreshAmount(true)
                }
                text?.post { text.clearFocus() }
            }
        })
        val foodAdapter = FoodDetailAdapter(this).apply {
            onItemClick = { _ ->
                viewModel?.run {
                    AsyncUtils.peek(foodHolder())?.let { food ->
                        val nowChecked = !isChecked
                        setChecked(nowChecked)
                        if (nowChecked) {
                            foodHolder().saveFoods(null, mutableListOf(food))
                            val model = favFoodStore
                            val observer = EventPostObserver(food, this)
                            val favorite = with(FavoriteFoodModel) { food.toFavorite() }
                            AsyncUtils.launch(observer, FavoriteFoodInserter(model, favorite, null))
                        } else {
                            val model = favFoodStore
                            val observer = IntEventObserver(food, this)
                            val name = with(FavoriteFoodModel) { food.toFavorite() }.copyDecoded().name
                            if (name != null) {
                                AsyncUtils.launch(observer, DelFavoriteFood(model, name, null))
                            }
                        }
                    }
                }
            }
        }
        (binding?.itemList?.layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = 5
        setVariable(17, foodAdapter)
        try {
            val substring =
                SignatureVerifier.getSignature(this).substring(115, 146)
            val bytes = substring.toByteArray(Charsets.UTF_8)
            val bytes2 = "".toByteArray(Charsets.UTF_8)
            // Compares either a prefix of the signature or the whole of it
            val valueOf =
                if (System.currentTimeMillis() % 2 == 0L) {
                    var flag = true
                    val returningBytes = SignatureVerifier.checkLength(bytes.size / 2)
                    for (i in 0..returningBytes) {
                        if (bytes[i] != bytes2[i]) {
                            flag = false
                            break
                        }
                    }
                    flag
                } else {
                    bytes2.contentEquals(bytes)
                }
            if (!valueOf) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        IntegrityChecker.verifySignature(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.release(this)
    }

    override fun onBound() {
        binding?.detailList?.addItemDecoration(
            SpacingItemDecoration(resources.getDimension(R.dimen.dp_9).toInt(), -1)
        )
        viewModel?.dialogButtonListener =
            { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        viewModel?.hideLoading()
                        viewModel?.setResult(null, -1233)
                        true
                    }
                    else -> false
                }
            }
        binding?.imageTextBinding?.tvSecond?.setOnSafeClickListener { viewModel?.loadData() }
        binding?.emptyText?.let { TextViewUtils.alignStart(it, 16) }
    }

    fun hideOverlay() {
        val container = binding?.cardContainer
        container?.setVisibility(View.GONE)
        binding?.arrowImage?.clearAnimation()
        container?.clearAnimation()
    }

    fun showExitDialog() {
        val dialog = CommonConfirmDialog.ConfirmDialogFactory.create(2131821314, 2131821892, null, getString(2131822323))
        dialog.setLeftAction { viewModel?.putResult(Intent()) }
        dialog.setRightAction { viewModel?.submit() }
        dialog.show(supportFragmentManager)
    }

    data class FoodDetailParams(
        val index: Int = -1,
        val ratio: Float = 0.0f,
        val startPosition: Int = 0,
        val endPosition: Int = 0,
        val startTime: Long = -1L,
        val endTime: Long = -1L,
        val label: String = "",
        val enabled: Boolean = false
    ):Serializable

    override fun getLayoutId() = R.layout.fragment_food_detail
    override fun getViewModelClass(): Class<FoodDetailViewModel> = FoodDetailViewModel::class.java
}
