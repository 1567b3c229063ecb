/*
 * Shows the account card on the mine page and lets the user start a sync or sign in. On
 * construction it subscribes to a LiveEventBus event tied to the activity's lifecycle, draws the
 * card once, and sends taps on four views to onSyncClick or refreshProfile. refreshProfile swaps
 * between two view groups by sign-in state, loads the user's name and avatar, and writes a
 * last-backup line from SettingsStore's lastBackupTime. onSyncClick stores a non-cancelable
 * syncing dialog in activity.dialog, and the next refreshProfile dismisses and clears it.
 */
package app.callback

import android.view.View
import app.backup.GoogleSignInHelper
import app.oldstore.SettingsStore
import app.binding.ResultCardBinding
import app.dialogs.LayoutDialogFragment
import app.dialogs.SignWithGoogleDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ImageTransformation
import app.model.ui.DateFormatType
import app.prefs.Settings2
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.LocaleUtils as LocaleFormats
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import java.util.Calendar
import java.util.Date

class MineProfileHolder(val binding: ResultCardBinding, fragment: MineFragment) : BaseFragment(binding.root, fragment) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    init {
        // The event observer is registered only when the host is a MainActivity. It is bound to
        // that activity's lifecycle and redraws with loginSuccess true, so a stored backup time of
        // 0 shows no_backup.
        val activity = activity as? MainActivity
        if (activity != null) {
            LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(activity) {
                refreshProfile(false, true)
            }
        }
        // The first draw passes loginSuccess false, so an account that has never backed up shows
        // the syncing label rather than no_backup.
        refreshProfile(false, false)
        binding.iconRight.setOnClickListener {
            onSyncClick(true)
        }
        binding.titleView.setOnClickListener {
            // checkSyncTime true forces the syncing label even when a backup time is stored. It
            // also closes any open dialog.
            refreshProfile(true, false)
        }
        binding.dividerView.setOnClickListener {
            onSyncClick(true)
        }
        binding.rootLayout.setOnClickListener {
            onSyncClick(true)
        }
    }
    /**
     * Returns quietly without a MainActivity or accountHelper. When signed in, nothing happens
     * unless userClick is true. When signed out, the sign-in dialog opens whatever userClick is.
     */
    fun onSyncClick(userClick: Boolean) {
        val activity = activity as? MainActivity ?: return
        val accountHelper = activity.accountHelper ?: return
        if (accountHelper.isSignedIn()) {
            if (userClick) {
                activity.restartSync()
                // Any earlier dialog is closed before the reference is replaced, so
                // activity.dialog tracks only one dialog.
                activity.dialog?.dismissSafely()
                val dialog = LayoutDialogFragment(R.layout.layout_dialog_syncing).also {
                    it.setCancelable(false)
                }
                activity.dialog = dialog
                dialog.show(activity.supportFragmentManager)
                // The label stays at syncing until a later refreshProfile rewrites it.
                binding.valueLeft.text = activity.getString(R.string.syncing)
            }
        } else {
            SignWithGoogleDialog(accountHelper).show(activity.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }
    fun refreshProfile(checkSyncTime: Boolean, loginSuccess: Boolean) {
        val activity = activity as? MainActivity ?: return
        activity.viewModel?.uiEffectStateFlow()
        // Runs before the sign-in check, so every refresh closes the syncing dialog even if
        // accountHelper is missing.
        activity.dialog?.dismissSafely()
        activity.dialog = null
        val accountHelper = activity.accountHelper ?: return
        if (accountHelper.isSignedIn()) {
            binding.groupPrimary.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the hidden group still takes its space and the card
            // does not change size.
            binding.groupSecondary.visibility = View.INVISIBLE
            val auth = accountHelper.auth
            binding.valueRight.text = auth.currentUser?.displayName ?: ""
            // Glide loads the photo into iconLeft with a circle crop; an empty string is passed
            // when there is no user or photo URL.
            Glide.with(binding.iconLeft)
                .load(auth.currentUser?.photoUrl?.toString() ?: "")
                .transform(ImageTransformation())
                .into(binding.iconLeft)

            val syncTime = SettingsStore.get(activity).lastBackupTime
            // A date is shown only when a backup exists (time above 0) and the caller did not ask
            // to check the sync time.
            binding.valueLeft.text = if (syncTime > 0L && !checkSyncTime) {
                // Both times are cut to the start of their day, so the comparisons below work on
                // calendar days, not on hours.
                val today = Calendar.getInstance().apply { timeInMillis = CalendarUtils.startOfDay(System.currentTimeMillis()) }
                val syncDay = Calendar.getInstance().apply { timeInMillis = CalendarUtils.startOfDay(syncTime) }
                // Describe the last backup time relative to today
                val date = when {
                    today.timeInMillis == syncDay.timeInMillis -> DateTimeUtils.formatDateReplacing(activity, activity.getString(R.string.ddMMMMMMMM_klzmo), syncTime)
                    // Direction is checked apart from daysBetween. For example, a backup at 23:00
                    // yesterday gives syncDay one day before today and falls to the next case, not
                    // this one.
                    CalendarUtils.daysBetween(today.timeInMillis, syncDay.timeInMillis) == 1 && syncDay.timeInMillis > today.timeInMillis -> DateTimeUtils.formatDateReplacing(activity, activity.getString(R.string.ddMMMMMMMM_lexet), syncTime)
                    CalendarUtils.daysBetween(today.timeInMillis, syncDay.timeInMillis) == 1 && syncDay.timeInMillis < today.timeInMillis -> DateTimeUtils.formatDateReplacing(activity, activity.getString(R.string.ddMMMMMMMM_bzaoh), syncTime)
                    // In the same week the pattern comes from LocaleFormats. Otherwise the date
                    // format type setting picks between two patterns, one pair for this year and
                    // another pair for earlier years.
                    CalendarUtils.isSameWeek(today.timeInMillis, syncDay.timeInMillis) -> {
                        val locale = LocaleFormats.getLocale(activity)
                        LocaleFormats.createDateFormat(LocaleFormats.getDatePattern(activity), locale).format(Date(syncTime))
                    }
                    syncDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) -> {
                        val locale = LocaleFormats.getLocale(activity)
                        val pattern = if (Settings2.getInstance(activity).getDateFormatType() == DateFormatType.ALTERNATIVE) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                        LocaleFormats.createDateFormat(pattern, locale).format(Date(syncTime))
                    }
                    else -> {
                        val locale = LocaleFormats.getLocale(activity)
                        val pattern = if (Settings2.getInstance(activity).getDateFormatType() == DateFormatType.ALTERNATIVE) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                        LocaleFormats.createDateFormat(pattern, locale).format(Date(syncTime))
                    }
                }
                // The formatted date fills the placeholder of last_backup_daily.
                activity.getString(R.string.last_backup_daily, date)
            } else {
                // no_backup needs both a login event and no stored backup; every other case here
                // shows syncing.
                activity.getString(if (loginSuccess && syncTime == 0L) R.string.no_backup else R.string.syncing)
            }
        } else {
            binding.groupPrimary.visibility = View.INVISIBLE
            binding.groupSecondary.visibility = View.VISIBLE
        }
    }
}
