/*
 * Runs a feedback screen where the user selects reasons, types text and attaches photos from the
 * camera or a picker. The opening Intent supplies a FeedbackUtils subclass (as a Class), a
 * dark-mode flag and the reason list. Every change to reasons, text or photos ends in
 * updateOkButton, which asks the provider for a validation state and switches between the active
 * and disabled send buttons. Photo results arrive in onActivityResult, where editingPosition
 * decides between replacing and appending, and a size check runs on a background thread before
 * photoUris changes. The companion's feedbackListener is shared static state: attachBaseContext
 * and onCreate read it and closeActivity clears it, so it must be set before this page starts.
 */
package androidx.appcompat.widget.alpha.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.datastore.preferences.protobuf.o_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.io.File
import java.util.ArrayList
import java.util.Locale

import kotlin.concurrent.thread

import app.clicks.ActionClickListener
import app.clicks.FeedbackPhotoAdapter
import app.clicks.FeedbackUtils
import app.clicks.ReasonType
import app.clicks.ReasonTypeAdapter
import app.click.BottomSheetDialog
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.ui.callback.AttachmentSizeCheck
import app.ui.callback.DispatchingClickListener
import app.ui.callback.DispatchingRunnable
import app.ui.callback.GridSpacingDecoration
import app.ui.callback.PhotoSelectCallback
import app.ui.callback.ReasonTextWatcher
import feedback2.DebouncedClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * 用户反馈页面。
 */
class FeedbackActivity : AppCompatActivity() {

    // 动态读取反馈业务实现类（Serializable 传入，需为具体子类）
    val reasonProvider: FeedbackUtils by lazy {
        // 通过反射取得子类实例（由 Intent 传入 Serializable，需为 FeedbackUtils 子类）
        val adapterClass = intent.getSerializableExtra("adapter") as Class<*>
        // Falls back to a plain FeedbackUtils if the class has no public no-argument constructor,
        // if construction throws, or if the new object is not a FeedbackUtils.
        var provider: FeedbackUtils? = null
        var instance: Any? = null
        try {
            // newInstance 即可创建对象
            instance = adapterClass.getConstructor().newInstance()
            // 若为非预期类型，则丢弃结果
            if (instance !is FeedbackUtils) instance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        provider = instance as? FeedbackUtils

        // 若获取实例为空则使用默认实现类，避免 NPE
        provider ?: FeedbackUtils()
    }

    // 记录正在替换的图片下标（重拍/重新选）
    private var editingPosition = -1

    // 中文：是否深色模式（从 Intent 提取，惰性计算）
    val isDark: Boolean by lazy {
        // Defaults to the light theme when the extra is absent; onCreate reads it before
        // super.onCreate to pick the theme.
        intent.getBooleanExtra("isDark", false)
    }

    // 中文：输入理由框视图（惰性绑定）
    val inputReasonView: EditText by lazy { findViewById<EditText>(R.id.input_reason) }

    // 中文：发送按钮（惰性绑定）
    private val okButton: TextView by lazy { findViewById<TextView>(R.id.bt_ok) }

    // 中文：禁用态发送按钮（惰性绑定）
    private val okDisabledButton: TextView by lazy { findViewById<TextView>(R.id.bt_ok_noclick) }

    // 中文：原因选择列表（惰性绑定）
    val reasonRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_reason) }

    // 中文：原因选择适配器（惰性创建）
    val reasonAdapter: ReasonTypeAdapter by lazy {

        // 延迟初始化：传入(isRtl、原因列表与点击回调)
        ReasonTypeAdapter(
            isRtlLayout,
            intent.getSerializableExtra("reasonList") as ArrayList<ReasonType>
        ) { updateOkButton() }
    }

    // 中文：图片选择列表（惰性绑定）
    private val photoRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.photo_recyclerview) }

    // 中文：图片列表适配器（惰性创建）
    val photoAdapter: FeedbackPhotoAdapter by lazy {

        // 延迟初始化：传入(深色模式与RTL、附件集合、反馈处理器与回调)
        FeedbackPhotoAdapter(
            this, isDark, isRtlLayout, photoUris, reasonProvider, PhotoItemClickCallback(this)
        )
    }

    // 中文：是否 RTL 语言（惰性计算）
    val isRtlLanguage: Boolean by lazy {
        // Only the language part of the locale is compared, so a region variant such as Arabic for
        // Egypt still counts; any exception leaves the result false.
        var rtl = false
        try {
            // 中文：判断当前语言是否为 RTL 语言
            val language = resources.configuration.locale.language.lowercase(Locale.getDefault())
            rtl = when (language) {
                /* ar */ "ar",
                /* fa */ "fa",
                /* iw */ "iw",
                /* ur */ "ur",
                    -> true

                else -> false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        rtl
    }
    /**
     * True when the app's manifest declares RTL support, in which case the system mirrors layouts
     * itself.
     */
    val supportsRtlFlag: Boolean by lazy { (applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL }
    private val isRtlLayout: Boolean
        get() {
            // The page mirrors itself only when the language is RTL and the app lacks RTL support,
            // because the system will not mirror it then; for example Arabic without the flag
            // gives true and selects the _rtl layout.
            return isRtlLanguage && !supportsRtlFlag
        }

    /**
     * Content Uri of the file the camera was told to write; results for 1001 and 1003 read the
     * photo from here, and it survives recreation through the saved state.
     */
    var takePhotoUri: Uri? = null
    /**
     * When true, the next onStop resets it and closes the page with result 602; onCreate starts it
     * as false.
     */
    var shouldSetResultOnStop = false

    // 中文：已选图片地址列表（保持引用，避免重复分配）
    val photoUris = ArrayList<Uri>()

    /**
     * 更新发送按钮可用状态
     */
    fun updateOkButton() {
        // The provider sees the live photo list and the input view, so it judges the whole form at
        // once.
        val provider = reasonProvider
        val reasons = reasonAdapter.items
        // The state is a 1-based index: less one, 0 hides both buttons, 1 shows the disabled one,
        // 2 shows the active one, and any other value leaves visibility unchanged.
        when (provider.getValidationState(this, reasons, photoUris, inputReasonView) - 1) {
            0        -> {
                okDisabledButton.visibility = View.GONE
                okButton.visibility = View.GONE
            }

            1    -> {
                okDisabledButton.visibility = View.VISIBLE
                okButton.visibility = View.GONE
            }

            2 -> {
                okDisabledButton.visibility = View.GONE
                okButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Request codes come from openCamera (1001 new shot, 1003 replacing a photo) and, by the same
     * pattern, 1002 and 1004 for picked images; any other code leaves selected null and is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 仅处理拍照/选图/重拍/重选四种请求且结果 OK
        if (resultCode == Activity.RESULT_OK) {

            var selected: Uri? = null
            when (requestCode) {
                // Camera results take the Uri fixed before launch, since the image is written to
                // EXTRA_OUTPUT rather than returned in data.
                1001 -> selected = takePhotoUri
                1002 -> selected = data?.data
                1003 -> selected = takePhotoUri
                1004 -> selected = data?.data
            }
            // 若未取到 Uri 则终止
            if (selected != null) {

                var uris = photoUris
                // Replacement needs an edit code and a position still inside the list; for example
                // with 3 photos and editingPosition 1 a 1003 result replaces index 1, while a
                // stale editingPosition of 5 turns it into an append.
                val replace =
                    ((requestCode == 1003 || requestCode == 1004) && editingPosition in 0 until uris.size)
                // 中文：编辑场景复制列表，移除旧项
                if (replace) uris = ArrayList(uris)
                // The copy is trimmed, not photoUris, so the size check counts the other photos
                // plus the new one while the visible list stays unchanged until the check accepts.
                if (replace) uris.removeAt(editingPosition)

                val uri = selected
                val onChecked: (Boolean) -> Unit = { accepted ->
                    if (accepted) {

                        // 中文：编辑场景在原位置替换，否则追加
                        if (replace) {
                            // Rechecks the index because the list may have changed while the check
                            // ran in the background; if it no longer fits, the photo is appended
                            // instead.
                            if (editingPosition in 0 until photoUris.size) photoUris[editingPosition] =
                                uri
                            else photoUris.add(uri)
                        } else photoUris.add(uri)

                        photoAdapter.notifyDataSetChanged()
                        updateOkButton()
                    } else {

                        // 中文：大小超限提示，不抛异常
                        Toast.makeText(
                            this, getString(R.string.user_feedback_upload_pic_size_over, "20"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Built with the trimmed copy and the new Uri; onChecked gets true to accept the
                // photo or false to show the size toast.
                val sizeCheck = AttachmentSizeCheck(this, uris, uri, onChecked)
                // 在后台线程检查附件
                thread { sizeCheck() }
            }
        } else selectPhotoPosition(-1)
    }

    /**
     * 构建界面并初始化 UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // 延迟获取反馈处理器
        val provider = reasonProvider

        // 中文：根据开关动态设置主题
        val themeRes = if (isDark) R.style.fb_DarkTheme else R.style.fb_LightTheme
        // Set before super.onCreate so the theme applies to the window and to every view inflated
        // below.
        setTheme(themeRes)

        super.onCreate(savedInstanceState)
        // Two separate layouts serve the self-mirrored and normal cases; both must contain the
        // same view ids used by the lazy fields.
        setContentView(if (isRtlLayout) R.layout.fb_activity_feedback_rtl else R.layout.fb_activity_feedback)

        // 配置主题的system ui
        try {

            // The three attributes are read from the chosen theme in this order, so indexes 0, 1
            // and 2 below refer to page background color, dark status text flag and navigation bar
            // color.
            val a = obtainStyledAttributes(
                themeRes, intArrayOf(
                    R.attr.fb_pagebgcolor, R.attr.fb_isStatusTextBlack, R.attr.fb_navigationBarColor
                )
            )
            // Index 0 is the page background color and becomes the status bar color.
            val statusTextBlack = a.getColor(0, 0)
            val isStatusTextBlack = a.getBoolean(1, false)

            // ui flag
            window.run {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = statusTextBlack
            }

            // This assignment replaces all earlier system UI flags rather than adding to them.
            window.decorView.systemUiVisibility =
                if (isStatusTextBlack) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0x00000100

            window.navigationBarColor = a.getColor(2, 0)
            // The TypedArray must be recycled once read; an exception above skips this and is only
            // logged.
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 中文：停止时是否带结果关闭
        shouldSetResultOnStop = false

        // The watcher is given the activity, so edits in the text box can feed back into the
        // button state.
        inputReasonView.hint = provider.getHintText(this)
        inputReasonView.addTextChangedListener(ReasonTextWatcher(this))

        // 原因列表
        reasonRecyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            // 设置主轴为横向
            flexDirection = FlexDirection.ROW
            // RTL 布局时靠右排列
            justifyContent = if (isRtlLayout) JustifyContent.FLEX_END else JustifyContent.FLEX_START
        }
        reasonRecyclerView.adapter = reasonAdapter

        // post runs the runnable on a later main-thread pass, after this method has returned and
        // the list has been attached.
        reasonRecyclerView.post(DispatchingRunnable(this, 0))

        // 图片列表（三列）
        photoRecyclerView.layoutManager =
            GridLayoutManager(this, 3)

        // Three columns with spacing added by GridSpacingDecoration; the adapter shares photoUris
        // as its data.
        photoRecyclerView.addItemDecoration(GridSpacingDecoration(this))
        photoRecyclerView.adapter = photoAdapter

        // Sets the button state once for the initial, usually empty, form.
        updateOkButton()

        // 静态变量为空时关闭页面
        if (feedbackListener == null) {
            // Without a listener the page closes at once with no result, so the send and back
            // handlers below are never attached.
            closeActivity(false)
            return
        }
        okButton.setOnClickListener(SendClickListener(this))

        // 标题文案
        findViewById<TextView>(R.id.feedback_desc).text = provider.getTitleText(this)

        // 返回
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(DispatchingClickListener(this, 0))
    }

    /**
     * 处理权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 40 is the code openCamera uses for the camera permission request; other codes are
        // ignored.
        if (requestCode == 40) {
            if (grantResults.isNotEmpty()) {
                // After a grant the camera opens with -1, so a request that began as a photo edit
                // continues as a new photo.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) openCamera(-1)
                else {
                    // 用户勾选了不再询问
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The settings screen opens in its own task, is not kept in history and
                        // does not show in recents.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 恢复已输入的状态列表
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // A fresh list is assigned so the adapter does not share the bundle's object; a wrong type
        // is caught and logged.
        savedInstanceState.getSerializable("reasonStateList")?.let {
            try {
                reasonAdapter.run {
                    items = ArrayList(it as ArrayList<ReasonType>)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedInstanceState.getSerializable("uriList")?.let {
            try {
                // The adapter's list is cleared and refilled in place rather than replaced.
                photoAdapter.run {
                    uris.clear()
                    uris.addAll(it as ArrayList<Uri>)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Restoring the camera Uri lets a 1001 or 1003 result that arrives after recreation still
        // find its file.
        savedInstanceState.getParcelable<Uri>("takePhotoUri")?.let { takePhotoUri = it }

        // Refreshes the buttons after the restored reasons and photos are in place.
        updateOkButton()
    }

    /**
     * 保存当前输入得状态列表
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the reason list, photo list and camera Uri; onRestoreInstanceState reads the same
        // three keys back.
        outState.putSerializable("reasonStateList", reasonAdapter.items)
        outState.putSerializable("uriList", photoUris)
        // Present only after the camera has been launched at least once.
        if (takePhotoUri != null) {
            outState.putParcelable("takePhotoUri", takePhotoUri)
        }
    }

    /**
     * 关闭本页面
     */
    fun closeActivity(withResult: Boolean) {
        // 602 is set only for the onStop path; the back key and a missing listener close without a
        // result.
        if (withResult) setResult(602)
        // Clearing the static reference stops this page's listener from reaching a later page
        // through attachBaseContext or onCreate.
        feedbackListener = null

        finish()
    }

    /**
     * 启动相机拍摄
     */
    fun openCamera(position: Int) {

        // Runtime permission is checked only when the app lists CAMERA in its manifest; Android
        // refuses image capture from an app that declares CAMERA without holding it, but allows it
        // when CAMERA is not declared.
        var hasSelfPermission = true
        // 是否声明相机权限
        var cameraDeclared = try {
            // 对于声明 uses-permission，合并后的 Manifest 会写进包 PackageInfo.requestedPermissions
            PackageManager.GET_PERMISSIONS.let {
                // GET_PERMISSIONS fills requestedPermissions; it is null when the manifest
                // requests none, which yields index -1.
                val requestedPermissions = packageManager.getPackageInfo(packageName, it).run {
                    requestedPermissions
                }
                val index = requestedPermissions?.indexOf(Manifest.permission.CAMERA) ?: -1
                index >= 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (cameraDeclared) {
            // 判断是否拥有相机权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // 没有相机权限
                hasSelfPermission = false
                // The request uses code 40; the method then returns and onRequestPermissionsResult
                // reopens the camera once access is granted.
                try {

                    // 动态申请摄像头权限
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        40
                    )
                } catch (e: Exception) {

                    // 防止极限情况
                    e.printStackTrace()
                }
            }
            // 拍照权限没有打开则返回
            if (!hasSelfPermission) return
        }

        // getUriForFile needs this authority to match a FileProvider declared for the package.
        val authority = applicationInfo.packageName + ".fb.fileprovider"
        var cameraUri: Uri? = null
        var cameraFile: File? = null
        try {
            val takeCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                // 将拍照得到的图片保存到文件并将路径指定给 intent
                cameraFile = File(
                    FbFileProvider.getStorageContext(this).filesDir.absolutePath + "/fb_image_cache/"
                )
                // Creates the image cache folder under the storage context's files directory when
                // it is missing.
                if (!cameraFile.exists()) {
                    cameraFile.mkdirs()
                    if (!cameraFile.isDirectory) cameraFile.mkdirs()
                }
                // A millisecond timestamp names each shot, so a new photo does not overwrite an
                // earlier one.
                cameraFile = File(
                    cameraFile.absolutePath, "${System.currentTimeMillis()}.jpg"
                )
                cameraUri = FileProvider.getUriForFile(this, authority, cameraFile)
                // Lets the camera app write to the content Uri passed as EXTRA_OUTPUT.
                takeCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                takeCaptureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, authority, cameraFile)
                )
                try {
                    // selectPhotoPosition also records editingPosition; for example with 3 photos,
                    // position 2 gives 1003 (replace), while -1 or 3 gives 1001 (append).
                    startActivityForResult(
                        takeCaptureIntent, if (selectPhotoPosition(position)) {
                            // 编辑
                            1003
                        } else {
                            1001
                        }
                    )
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            } catch (ex: Exception) {
                // 防止极限情况
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            // 防止极限情况
            ex.printStackTrace()
        }
        // Set after the launch attempt, so it is null if the Uri could not be created.
        takePhotoUri = cameraUri
    }

    override fun attachBaseContext(newBase: Context) {
        // 中文：有 Helper 时用其包装基础上下文
        val helper = feedbackListener
        // The base context is passed to the listener's h when a listener exists; a null result
        // falls back to newBase.
        val context = if (helper == null) newBase else helper.h(
            newBase
        )
        super.attachBaseContext(context ?: newBase)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the page without a result code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity(false)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared before closing, so each time it is set it produces only one close.
        if (shouldSetResultOnStop) {
            shouldSetResultOnStop = false
            closeActivity(true)
        }
    }

    /**
     * Valid positions lie in 0 until the photo count; anything else, including -1, resets
     * editingPosition to -1 and returns false.
     */
    fun selectPhotoPosition(position: Int) = let {
        // 中文：标记当前编辑的图片位置
        val valid = position in 0 until photoUris.size
        editingPosition = if (!valid) -1 else position

        valid
    }

    /** The send button: hands the feedback to [feedbackListener] (see DebouncedClickListener). */
    class SendClickListener(val activity: FeedbackActivity) : DebouncedClickListener()

    /**
     * Static fields shared by every instance of this page and read before the page is shown.
     */
    companion object {
        // 中文：静态持有 Helper，用于 attachBaseContext
        /** Where a sent feedback goes, and the context this page runs in; set by whoever opens this page. */
        var feedbackListener: o_2? = null

        // 中文：对话框主题
        var dialogTheme = R.style.fb_BottomDialogLight

        /**
         * 显示图片选择弹窗
         */
        fun showPhotoOptionsDialog(
            activity: FeedbackActivity, showDelete: Boolean, position: Int
        ) {
            // The input view's window token is used to hide the keyboard before the sheet opens.
            val view = activity.inputReasonView

            // 收起输入法，若系统抛异常则降级处理
            try {
                // A failing system service only logs the error, and the dialog still opens.
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).hideSoftInputFromWindow(
                    view?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The callback keeps the tapped position for whichever option the user picks.
            val fb_BottomDialogTheme2 = PhotoSelectCallback(activity, position)
            val dialog = BottomSheetDialog(activity, fb_BottomDialogTheme2)
            val dialogView =
                LayoutInflater.from(dialog.context).inflate(R.layout.fb_dialog_select, null)

            // 统一注册底部弹窗的点击事件
            dialogView.findViewById<TextView>(R.id.tv_capture)?.setOnClickListener(
                ActionClickListener(dialog, 1)
            )
            // Capture, browse, cancel and delete each get a listener bound to the same dialog with
            // its own action number.
            dialogView.findViewById<TextView>(R.id.tv_browser)?.setOnClickListener(
                DispatchingClickListener(dialog, 1)
            )
            dialogView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(
                ClickDispatcher3(dialog, 0)
            )
            // 是否显示删除选项
            run {
                // The delete option appears only for an existing photo; when hidden, its divider
                // line is hidden as well.
                val deleteView = dialogView.findViewById<TextView>(R.id.tv_delete)
                deleteView.visibility = if (showDelete) View.VISIBLE else View.GONE
                if (showDelete) deleteView.setOnClickListener(ClickRouter(dialog, 0))
                else dialogView.findViewById<View>(R.id.delete_line)?.visibility = View.GONE
            }
            // The inflated view becomes the sheet's content before it is shown.
            dialog.setView(dialogView)
            dialog.show()
        }
    }
}
