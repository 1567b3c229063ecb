/*
 * Binds a DashboardViewModel's LiveData values onto the dashboard's text views and layout
 * visibilities, and drives an included top-bar binding. Each pending change is a bit in
 * dirtyFlags: setVariable, onFieldChange and invalidateAll set bits under the object lock and then
 * request a rebind. executeBindings takes and clears those bits, rereads only the LiveData whose
 * bit, the view-model bit or the full-rebind bit is set, re-registers its observer, and writes the
 * values into the views. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one, and the static tables tell mapBindings where each of the 71
 * views sits.
 */
package app.binding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import ui.DashboardViewModel;
import strings.StringDecoder;

/**
 * Binding for a layout with 71 mapped views, one data variable (id 29, the view model) and one
 * included binding held in adBanner.
 */
public final class CalorieBudgetBinding extends MainScreenBinding {
	/**
	 * Declares the one included layout, R.layout.left_x_top_bar, at view slot 18, so mapBindings
	 * builds a nested binding there instead of a plain view.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	/**
	 * Maps view resource ids to slots 19 to 70 of the bindings array; slots 0 to 18 are the root,
	 * the tagged views and the include.
	 */
	public static final SparseIntArray viewsWithIds;

	/**
	 * Pending-change bits: 1 is local field 0, 2 through 16384 are the fourteen view-model
	 * LiveData fields in local-field order, 32768 means a new view model was set and 65536 means a
	 * full rebind. Reads and writes happen inside synchronized(this).
	 */
	public long dirtyFlags;

	/**
	 * Inflation entry point: mapBindings walks the root view and fills a 71-slot array that the
	 * private constructor then unpacks.
	 */
	public CalorieBudgetBinding(final DataBindingComponent bindingComponent,
	        final View root) {
		this(
		bindingComponent,
		root,
		mapBindings(bindingComponent, root, 71, includedLayouts, viewsWithIds));
	}

	/**
	 * Unpacks the mapped views by slot number into the base-class fields; the order of the super
	 * arguments must match the base constructor, and slot 18 must hold an IconTextBinding because
	 * of the include declared in the static block.
	 */
	private CalorieBudgetBinding(final DataBindingComponent bindingComponent,
	        final View root, final Object[] bindings) {
		super(bindingComponent, root, (View) bindings[27], (TextView) bindings[2],
		(TextView) bindings[1], (TextView) bindings[15], (TextView) bindings[8],
		(TextView) bindings[3], (TextView) bindings[17], (View) bindings[52],
		(TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10],
		(TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[12],
		(TextView) bindings[7], (ConstraintLayout) bindings[64],
		(ConstraintLayout) bindings[44], (ConstraintLayout) bindings[4],
		(ConstraintLayout) bindings[16], (AppCompatImageView) bindings[31],
		(ConstraintLayout) bindings[48], (ConstraintLayout) bindings[32], (View) bindings[53],
		(ConstraintLayout) bindings[36], (ConstraintLayout) bindings[19],
		(ConstraintLayout) bindings[13], (ConstraintLayout) bindings[11],
		(IconTextBinding) bindings[18], (ConstraintLayout) bindings[40], (View) bindings[55]);
		// Every bit set for now; invalidateAll at the end replaces this with the full-rebind bit
		// alone.
		this.dirtyFlags = -1L;
		// Clears the layout tags that mapBindings used to find these views, so they no longer look
		// like unbound tagged views.
		this.titleView.setTag((Object) null);
		this.subtitleView.setTag((Object) null);
		this.calorieView.setTag((Object) null);
		this.proteinView.setTag((Object) null);
		this.carbsView.setTag((Object) null);
		this.fatView.setTag((Object) null);
		this.sodiumView.setTag((Object) null);
		this.fiberView.setTag((Object) null);
		this.sugarView.setTag((Object) null);
		this.goalView.setTag((Object) null);
		this.remainingView.setTag((Object) null);
		this.consumedView.setTag((Object) null);
		this.burnedView.setTag((Object) null);
		this.nutritionLayout.setTag((Object) null);
		this.vitaminLayout.setTag((Object) null);
		this.breakfastLayout.setTag((Object) null);
		this.footerLayout.setTag((Object) null);
		// The included top bar reports its changes to this binding
		if (this.adBanner != null) {
			setContainedBinding(this.adBanner);
		}

		((ConstraintLayout) bindings[0]).setTag((Object) null);
		// Lets the binding be looked up again from its root view.
		root.setTag(R.id.dataBinding, this);
		// Starts with the full-rebind bit so the first executeBindings reads every LiveData and
		// sets up the top bar.
		this.invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Pending work is any dirty bit here or any pending work in the included binding.
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.adBanner.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR: any earlier bits are dropped, because bit 65536 alone
			// already matches every mask checked in executeBindings.
			this.dirtyFlags = 65536L;
		}

		// The nested binding is invalidated too so a full rebind reaches the top bar's own views.
		this.adBanner.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		boolean handled = true;
		// Only variable id 29 is handled; any other id returns false and changes nothing. Setting
		// the view model marks bit 32768, which every field mask includes, so the next pass
		// rereads all fourteen LiveData from the new model.
		if (29 == variableId) {
			this.viewModel = (DashboardViewModel) value;
			synchronized (this) {
				this.dirtyFlags |= 32768L;
			}

			// Tells observers of this binding that its view-model property changed.
			this.notifyPropertyChanged(29);
			this.requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner down so the included binding's LiveData observers follow the same
		// lifecycle.
		this.adBanner.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		boolean changed = true;
		// localFieldId is the slot a LiveData was registered under by updateLiveDataRegistration;
		// the matching handler sets its dirty bit. Returning true makes the framework schedule a
		// rebind.
		switch (localFieldId) {
			case 0:
				changed = false;
				// Only fieldId 0, a change of the whole object, counts; any other field id reports
				// no change.
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						changed = true;
					}
				}
				break;
			case 1:
				changed = this.onChangeViewModelTimeText(fieldId);
				break;
			case 2:
				changed = this.onChangeViewModelIsActive(fieldId);
				break;
			case 3:
				changed = this.onChangeViewModelTargetLabel(fieldId);
				break;
			case 4:
				changed = this.onChangeViewModelCaloriesLabel(fieldId);
				break;
			case 5:
				changed = this.onChangeViewModelGoalModeText(fieldId);
				break;
			case 6:
				changed = this.onChangeViewModelChangeText(fieldId);
				break;
			case 7:
				changed = this.onChangeViewModelUnitText(fieldId);
				break;
			case 8:
				changed = this.onChangeViewModelGoalWeightText(fieldId);
				break;
			case 9:
				changed = this.onChangeViewModelProgressText(fieldId);
				break;
			case 10:
				changed = this.onChangeViewModelMacroText(fieldId);
				break;
			case 11:
				changed = this.onChangeViewModelStyledTimeText(fieldId);
				break;
			case 12:
				changed = this.onChangeViewModelDateText(fieldId);
				break;
			case 13:
				changed = this.onChangeViewModelCurrentWeightText(fieldId);
				break;
			case 14:
				changed = this.onChangeViewModelPercentText(fieldId);
				break;
			// Unknown local ids are ignored.
			default:
				changed = false;
		}

		return changed;
	}

	/**
	 * Each onChangeViewModel method accepts only fieldId 0 and sets one bit; timeText's bit 2
	 * later updates calorieView.
	 */
	public final boolean onChangeViewModelTimeText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * dateText's bit 4096 later updates proteinView.
	 */
	public final boolean onChangeViewModelDateText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4096L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * progressText's bit 512 later reformats the carbsView label.
	 */
	public final boolean onChangeViewModelProgressText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 512L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelPercentText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16384L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * macroText's bit 1024 later updates fatView.
	 */
	public final boolean onChangeViewModelMacroText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1024L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelCurrentWeightText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8192L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelTargetLabel(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelUnitText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 128L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * styledTimeText's bit 2048 later updates titleView.
	 */
	public final boolean onChangeViewModelStyledTimeText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2048L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelCaloriesLabel(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * isActive's bit 4 later changes nutritionLayout's visibility.
	 */
	public final boolean onChangeViewModelIsActive(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * goalModeText's bit 32 later updates remainingView and three layouts' visibility.
	 */
	public final boolean onChangeViewModelGoalModeText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelChangeText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 64L;
			}

			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeViewModelGoalWeightText(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 256L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so a change arriving while views are being set adds a
		// fresh bit and triggers another pass rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		final DashboardViewModel viewModel = this.viewModel;
		Boolean isActive = false;
		int goalModeVisibility = 0;
		int activeVisibility = 0;
		String progressLabel = null;
		String targetLabel = null;
		String timeText = null;
		String caloriesLabel = null;
		String goalModeText = null;
		String changeText = null;
		String unitText = null;
		String goalWeightText = null;
		String macroText = null;
		String dateText = null;
		String currentWeightText = null;
		SpannableString styledTimeText = null;
		String percentText = null;

		String progressText;
		MutableLiveData liveData;
		// 0x1fffe covers bits 2 through 65536. Each block below tests its own bit plus 32768 and
		// 65536. Example: only timeText changed, so dirty is 2; 2 & 0x1fffe is nonzero, but only
		// the 0x18002 block matches, so just timeText is reread and just calorieView is updated.
		// With dirty 65536 every block matches.
		if ((0x1fffeL & dirtyFlags) != 0L) {
			if ((0x18002L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.timeText;
				} else {
					liveData = null;
				}

				// Registers an observer on the current LiveData under local id 1, replacing any
				// earlier one; with no view model it gets null, and the view then receives null
				// text.
				this.updateLiveDataRegistration(1, liveData);
				if (liveData != null) {
					timeText = (String) liveData.getValue();
				}
			}

			if ((0x18004L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.isActive;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(2, liveData);
				if (liveData != null) {
					isActive = (Boolean) liveData.getValue();
				}

				if ((dirtyFlags & 0x18004L) != 0L) {
					if (ViewDataBinding.safeUnbox(isActive)) {
						dirtyFlags |= 262144L;
					} else {
						dirtyFlags |= 131072L;
					}
				}

				// A null view model or a null value unboxes to false, so nutritionLayout becomes
				// GONE (8); only true gives VISIBLE (0).
				if (ViewDataBinding.safeUnbox(isActive)) {
					activeVisibility = 0;
				} else {
					activeVisibility = 8;
				}
			}

			if ((0x18008L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.targetLabel;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(3, liveData);
				if (liveData != null) {
					targetLabel = (String) liveData.getValue();
				}
			}

			if ((0x18010L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.caloriesLabel;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(4, liveData);
				if (liveData != null) {
					caloriesLabel = (String) liveData.getValue();
				}
			}

			if ((0x18020L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.goalModeText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(5, liveData);
				if (liveData != null) {
					goalModeText = (String) liveData.getValue();
				}

				// TextUtils.isEmpty treats null and "" alike, so a missing goal-mode text hides
				// all three layouts that follow it.
				boolean goalModeEmpty = TextUtils.isEmpty(goalModeText);
				if ((dirtyFlags & 0x18020L) != 0L) {
					if (goalModeEmpty) {
						dirtyFlags |= 1048576L;
					} else {
						dirtyFlags |= 524288L;
					}
				}

				if (goalModeEmpty) {
					goalModeVisibility = 8;
				} else {
					goalModeVisibility = 0;
				}
			}

			if ((0x18040L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.changeText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(6, liveData);
				if (liveData != null) {
					changeText = (String) liveData.getValue();
				}
			}

			if ((0x18080L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.unitText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(7, liveData);
				if (liveData != null) {
					unitText = (String) liveData.getValue();
				}
			}

			if ((0x18100L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.goalWeightText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(8, liveData);
				if (liveData != null) {
					goalWeightText = (String) liveData.getValue();
				}
			}

			if ((0x18200L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.progressText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(9, liveData);
				if (liveData != null) {
					progressText = (String) liveData.getValue();
				} else {
					progressText = null;
				}

				// progressText is passed as the format argument of a string resource read through
				// carbsView's resources; a null value is still formatted, not skipped.
				progressLabel = this.carbsView.getResources().getString(2131821634, progressText);
			}

			if ((0x18400L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.macroText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(10, liveData);
				if (liveData != null) {
					macroText = (String) liveData.getValue();
				}
			}

			if ((0x18800L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.styledTimeText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(11, liveData);
				if (liveData != null) {
					styledTimeText = (SpannableString) liveData.getValue();
				}
			}

			if ((0x19000L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.dateText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(12, liveData);
				if (liveData != null) {
					dateText = (String) liveData.getValue();
				}
			}

			if ((0x1a000L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.currentWeightText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(13, liveData);
				if (liveData != null) {
					currentWeightText = (String) liveData.getValue();
				}
			}

			if ((0x1c000L & dirtyFlags) != 0L) {
				if (viewModel != null) {
					liveData = viewModel.percentText;
				} else {
					liveData = null;
				}

				this.updateLiveDataRegistration(14, liveData);
				if (liveData != null) {
					percentText = (String) liveData.getValue();
				}
			}
		}

		// Each view is written only when its bit, the view-model bit or the full-rebind bit was in
		// the snapshot, so unchanged views keep their current text.
		if ((dirtyFlags & 0x18800L) != 0L) {
			TextBindingAdapter.setText(this.titleView, styledTimeText);
		}

		if ((dirtyFlags & 0x18010L) != 0L) {
			TextBindingAdapter.setText(this.subtitleView, caloriesLabel);
		}

		if ((dirtyFlags & 0x18002L) != 0L) {
			TextBindingAdapter.setText(this.calorieView, timeText);
		}

		if ((dirtyFlags & 0x19000L) != 0L) {
			TextBindingAdapter.setText(this.proteinView, dateText);
		}

		if ((dirtyFlags & 0x18200L) != 0L) {
			TextBindingAdapter.setText(this.carbsView, progressLabel);
		}

		if ((dirtyFlags & 0x18400L) != 0L) {
			TextBindingAdapter.setText(this.fatView, macroText);
		}

		if ((dirtyFlags & 0x1c000L) != 0L) {
			TextBindingAdapter.setText(this.sodiumView, percentText);
		}

		if ((dirtyFlags & 0x1a000L) != 0L) {
			TextBindingAdapter.setText(this.fiberView, currentWeightText);
		}

		if ((dirtyFlags & 0x18008L) != 0L) {
			TextBindingAdapter.setText(this.sugarView, targetLabel);
		}

		if ((dirtyFlags & 0x18080L) != 0L) {
			TextBindingAdapter.setText(this.goalView, unitText);
		}

		if ((dirtyFlags & 0x18020L) != 0L) {
			TextBindingAdapter.setText(this.remainingView, goalModeText);
			// These three layouts share one visibility, driven by whether goalModeText is empty.
			this.vitaminLayout.setVisibility(goalModeVisibility);
			this.breakfastLayout.setVisibility(goalModeVisibility);
			this.footerLayout.setVisibility(goalModeVisibility);
		}

		if ((dirtyFlags & 0x18040L) != 0L) {
			TextBindingAdapter.setText(this.consumedView, changeText);
		}

		if ((dirtyFlags & 0x18100L) != 0L) {
			TextBindingAdapter.setText(this.burnedView, goalWeightText);
		}

		if ((dirtyFlags & 0x18004L) != 0L) {
			this.nutritionLayout.setVisibility(activeVisibility);
		}

		// Static top bar setup, only on a full rebind
		if ((dirtyFlags & 65536L) != 0L) {
			// Runs only when bit 65536 is set, that is after construction or invalidateAll, not
			// when a view model or LiveData changes.
			this.adBanner.setLeftIcon(R.drawable.vector_ic_back_affordance);
			this.adBanner.setTitle(this.getRoot().getResources().getString(2131822118));
			this.adBanner.setBackVisible(Boolean.TRUE);
		}

		// Runs the included binding's own pending work in the same pass, after its title and icon
		// have been set.
		executeBindingsOn(this.adBanner);
	}

	static {
		// Each include entry is a name, a view slot and a layout resource; slot 18 here matches
		// the IconTextBinding cast in the constructor.
		String[] layouts = new String[] { StringDecoder.decode("", "") };
		int[] indexes = new int[] { 18 };

		// The size must equal the 71 passed to mapBindings, or included slots would not line up.
		includedLayouts = new ViewDataBinding.IncludedLayouts(71);
		includedLayouts.setIncludes(0, layouts, indexes, new int[] { R.layout.left_x_top_bar });

		viewsWithIds = new SparseIntArray();
		// Slots for views that have an id but no binding expression; mapBindings puts each found
		// view at its listed index.
		viewsWithIds.put(R.id.cbe_rec_card, 19);
		viewsWithIds.put(R.id.cb_rec_tv, 20);
		viewsWithIds.put(R.id.cb_cal_icon, 21);
		viewsWithIds.put(R.id.cb_rec_unit_tv, 22);
		viewsWithIds.put(R.id.cbe_sum_card, 23);
		viewsWithIds.put(R.id.cb_sum_title, 24);
		viewsWithIds.put(R.id.cb_sum_begin, 25);
		viewsWithIds.put(R.id.cb_sum_end, 26);
		viewsWithIds.put(R.id.bmr_title_bg, 27);
		viewsWithIds.put(R.id.bmr_value_tv, 28);
		viewsWithIds.put(R.id.bmr_title_bot_androidx_legacy_widget_Space, 29);
		viewsWithIds.put(R.id.cb_sum_bmr, 30);
		viewsWithIds.put(R.id.cbe_expand_arrow, 31);
		viewsWithIds.put(R.id.cbe_gender_bg, 32);
		viewsWithIds.put(R.id.cb_sum_gender, 33);
		viewsWithIds.put(R.id.gender_v_start, 34);
		viewsWithIds.put(R.id.cbe_gender_arrow, 35);
		viewsWithIds.put(R.id.cbe_height_bg, 36);
		viewsWithIds.put(R.id.cb_sum_height, 37);
		viewsWithIds.put(R.id.height_v_start, 38);
		viewsWithIds.put(R.id.cbe_height_arrow, 39);
		viewsWithIds.put(R.id.cbe_weight_bg, 40);
		viewsWithIds.put(R.id.cb_sum_weight, 41);
		viewsWithIds.put(R.id.weight_v_start, 42);
		viewsWithIds.put(R.id.cbe_weight_arrow, 43);
		viewsWithIds.put(R.id.cbe_birthday_bg, 44);
		viewsWithIds.put(R.id.cb_sum_birthday, 45);
		viewsWithIds.put(R.id.birthday_v_start, 46);
		viewsWithIds.put(R.id.cbe_birthday_arrow, 47);
		viewsWithIds.put(R.id.cbe_fat_percent_bg, 48);
		viewsWithIds.put(R.id.cb_sum_fat_percent, 49);
		viewsWithIds.put(R.id.fat_percent_v_start, 50);
		viewsWithIds.put(R.id.cbe_fat_percent_arrow, 51);
		viewsWithIds.put(R.id.cb_sum_div, 52);
		viewsWithIds.put(R.id.cbe_goal_bg, 53);
		viewsWithIds.put(R.id.cb_sum_goal, 54);
		viewsWithIds.put(R.id.goal_click_bg, 55);
		viewsWithIds.put(R.id.goal_v_start, 56);
		viewsWithIds.put(R.id.cbe_goal_arrow, 57);
		viewsWithIds.put(R.id.cb_sum_target, 58);
		viewsWithIds.put(R.id.target_v_start, 59);
		viewsWithIds.put(R.id.cbe_target_arrow, 60);
		viewsWithIds.put(R.id.cb_sum_speed, 61);
		viewsWithIds.put(R.id.speed_v_start, 62);
		viewsWithIds.put(R.id.cbe_speed_arrow, 63);
		viewsWithIds.put(R.id.cbe_act_level_bg, 64);
		viewsWithIds.put(R.id.cb_sum_act_level, 65);
		viewsWithIds.put(R.id.act_level_v_start, 66);
		viewsWithIds.put(R.id.cbe_act_level_arrow, 67);
		viewsWithIds.put(R.id.cb_sum_diet, 68);
		viewsWithIds.put(R.id.diet_v_start, 69);
		viewsWithIds.put(R.id.cbe_diet_arrow, 70);
	}
}
