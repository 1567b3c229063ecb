/*
 * Switches between two uses on the final kind field: the no-argument constructor makes a value
 * holder whose equals, hashCode and toString read context and holder, and the three-argument
 * constructor stores an Android Context plus a BillingReceiver given this object, UserPrefs and
 * FavoriteFoodRepo. register and unregister cast the fields to Context and BillingReceiver, so
 * they need the three-argument constructor. Both lock on the receiver and read its registered
 * flag, which makes repeated calls to either method harmless after the first.
 */
package app.billing;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.appcompat.widget.v_2;

import app.core.ValuePair;
import app.purchase.BillingReceiver;
import app.purchase.UserPrefs;
import app.tasks.FavoriteFoodRepo;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * Kind 0 behaves as a pair of two values; kind 1 holds a context and
 * registers or unregisters the billing broadcast receiver.
 */
public final class BillingBroadcastHolder {
    /**
     * Set once by the constructor: 0 for the value holder, 1 for the receiver holder; equals,
     * hashCode and toString branch on it.
     */
    public final int kind;
    /**
     * Holds the Context used for registration when kind is 1, otherwise the first held value.
     */
    public Object context;
    /**
     * Holds the BillingReceiver when kind is 1, otherwise the second held value.
     */
    public Object holder;

    public BillingBroadcastHolder() {
        this.kind = 0;
    }

    public BillingBroadcastHolder(Context context, UserPrefs userPrefs, FavoriteFoodRepo favoriteFoodRepo) {
        this.kind = 1;
        this.context = context;
        this.holder = new BillingReceiver(this, userPrefs, favoriteFoodRepo);
    }

    /**
     * Under the receiver's lock, a clear flag only logs and returns. The flag is cleared only
     * after unregisterReceiver returns, so a throw from that call leaves it set.
     */
    public final void unregister() {
        BillingReceiver receiver = (BillingReceiver) this.holder;
        Context context = (Context) this.context;
        synchronized (receiver) {
            if (!receiver.registered) {
                zzb.zzk("BillingBroadcastManager", "Receiver is not registered.");
                return;
            }
            context.unregisterReceiver((BillingReceiver) receiver.owner.holder);
            receiver.registered = false;
        }
    }

    public final void register() {
        // One filter covers both billing actions, so a single registration receives both kinds of
        // broadcast.
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.context).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        BillingReceiver receiver = (BillingReceiver) this.holder;
        Context context = (Context) this.context;
        // Locking on the receiver makes the check of registered and the registration one step, so
        // two concurrent calls register only once.
        synchronized (receiver) {
            if (receiver.registered) {
                return;
            }
            // From API 33 the receiver and filter go to v_2.p instead of Context.registerReceiver;
            // on both branches the flag is set only after the call returns.
            if (Build.VERSION.SDK_INT >= 33) {
                v_2.p(context, (BillingReceiver) receiver.owner.holder, intentFilter);
            } else {
                ((Context) receiver.owner.context).getApplicationContext().getPackageName();
                context.registerReceiver((BillingReceiver) receiver.owner.holder, intentFilter);
            }
            receiver.registered = true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Kind 1 instances compare by identity, as Object.equals does.
        if (this.kind != 0) {
            return super.equals(obj);
        }
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) obj;
        Object context = this.context;
        pair.getClass();
        if (context != null) {
            return false;
        }
        Object holder = this.holder;
        pair.getClass();
        return holder == null;
    }

    /**
     * Kind 0 XORs the two field hashes, a null field counting as 0; for example a null context and
     * a holder hashing to 7 give 0 ^ 7 = 7. Kind 1 uses the identity hash.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        Object context = this.context;
        int holderHash = 0;
        if (kind != 0) {
            return super.hashCode();
        }
        int hashCode = context == null ? 0 : context.hashCode();
        Object holder = this.holder;
        if (holder != null) {
            holderHash = holder.hashCode();
        }
        return hashCode ^ holderHash;
    }

    /**
     * Kind 0 prints both fields separated by a space, for example Pair{a b}; kind 1 gives the
     * default Object text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Pair{" + this.context + " " + this.holder + "}";
            default:
                return super.toString();
        }
    }
}
