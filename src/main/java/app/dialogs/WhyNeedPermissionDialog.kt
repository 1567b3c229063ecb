package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FrameBinding
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class WhyNeedPermissionDialog : BaseBottomDialog() {

    val binding: FrameBinding by lazy {

        DataBindingUtil.inflate<FrameBinding>(layoutInflater, R.layout.dialog_why_need_permission_able_req, null, false)
    }

    init {

        x0 = false
        setFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val timerMinutes =
            n_2?.getLong(StringDecoder.decode("", ""), 0L) ?: 0L

        with(binding) {

            TextViewUtils.setOnSafeClickListener(
                frameLayout,
                ViewClickHandler(this@WhyNeedPermissionDialog)
            )

            // block flow when content clicked
            contentLayout.setOnClickListener {
            }

            TextViewUtils.setOnSafeClickListener(iconView) {

                dismissSafely()
            }

            val ctx = P()

            TextViewUtils.setOnSafeClickListener(titleText) {

                TimerWheelPickerDialog.show(
                    ctx as? androidx.appcompat.app.AppCompatActivity ?: return@setOnSafeClickListener,
                    timerMinutes
                )
            }
        }

        return binding.root
    }

    companion object Launcher {

        fun show(
            activity: androidx.fragment.app.j0_2,
            timerMinutes: Long
        ) {

            WhyNeedPermissionDialog()
                .apply {

                    U(
                        Bundle().apply {

                            putLong(
                                StringDecoder.decode("", ""),
                                timerMinutes
                            )
                        }
                    )
                }
                .show(activity)
        }
    }
}
