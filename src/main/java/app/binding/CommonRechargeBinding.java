/*
 * Holds typed references to the recharge screen's views so that code can set price, choice, coin
 * and GST texts without looking each one up. inflate expands R.layout.activity_common_recharge,
 * either standalone or under a parent, and passes the tree to bind. bind walks 34 required child
 * ids in one fixed order, each check nested inside the previous null test, and builds the binding
 * only if all of them are found; otherwise it throws naming the first id that failed. getRoot
 * returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.april2019.ls.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CommonRechargeBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    /**
     * Found under R.id.available_credits, the first id bind checks.
     */
    public final TextView availableCredits;
    /**
     * Found under R.id.button_pay.
     */
    public final Button payButton;
    /**
     * Material checkbox found under R.id.cb_redeem_coins; the cast fails if a plain CheckBox sits
     * at that id.
     */
    public final MaterialCheckBox redeemCoinsCheckBox;
    /**
     * Found under R.id.ivCoinsIcon, so the field name and the id differ in form.
     */
    public final ImageView coinsIcon;
    /**
     * Found under R.id.ll_choice_selection; inside bind the local is called selectionLayout.
     */
    public final LinearLayout choiceSelectionLayout;
    /**
     * This field and gstLayout come from the camel-case ids llCoinDiscount and llGst, while the
     * three choice layouts below come from ll_last_choice, ll_primary_choice and
     * ll_secondary_choice.
     */
    public final LinearLayout coinDiscountLayout;
    public final LinearLayout gstLayout;
    public final LinearLayout lastChoiceLayout;
    public final LinearLayout primaryChoiceLayout;
    public final LinearLayout secondaryChoiceLayout;
    /**
     * Found under R.id.totalText, which is separate from totalSmsText under R.id.tv_total_sms.
     */
    public final TextView totalText;
    /**
     * Found under R.id.tv_clear.
     */
    public final TextView clearText;
    /**
     * Found under R.id.tv_coin_sms.
     */
    public final TextView coinSmsText;
    /**
     * Found under R.id.tvCoinsAvailable; the field name reverses the id's word order.
     */
    public final TextView availableCoinsText;
    /**
     * Found under R.id.tv_gst_sms.
     */
    public final TextView gstSmsText;
    /**
     * This field and lastText come from tvLastLeftText and tvLastText.
     */
    public final TextView lastLeftText;
    public final TextView lastText;
    /**
     * minSmsText, minSms2xText and minSms5xText come from tv_min_sms, tv_min_sms_2x and
     * tv_min_sms_5x, and bind checks them in that order.
     */
    public final TextView minSmsText;
    public final TextView minSms2xText;
    public final TextView minSms5xText;
    /**
     * Found under R.id.tv_note; noteText and priceText are checked right after the three min_sms
     * texts.
     */
    public final TextView noteText;
    public final TextView priceText;
    /**
     * The primary and secondary fields below pair a LeftText from tvPrimaryLeftText or
     * tvSecondaryLeftText with a plain text from tvPrimaryText or tvSecondaryText.
     */
    public final TextView primaryLeftText;
    public final TextView primaryText;
    public final TextView secondaryLeftText;
    public final TextView secondaryText;
    /**
     * Found under R.id.tv_sms_units.
     */
    public final TextView unitsText;
    /**
     * This field comes from tv_subtotal_sms, and totalSmsText below comes from tv_total_sms, the
     * last id bind checks.
     */
    public final TextView subtotalSmsText;
    public final TextView totalSmsText;

    /**
     * Takes the root followed by every view bind found, in bind's lookup order. Most parameters
     * are TextViews, so two swapped arguments still compile; only the positions in bind's call
     * decide which view ends up in which field.
     */
    public CommonRechargeBinding(ConstraintLayout root, TextView availableCredits, Button payButton,
            MaterialCheckBox redeemCoinsCheckBox, TextView coinText, TextView gstText, ImageView coinsIcon,
            LinearLayout choiceSelectionLayout, LinearLayout coinDiscountLayout, LinearLayout gstLayout,
            LinearLayout lastChoiceLayout, LinearLayout primaryChoiceLayout, LinearLayout secondaryChoiceLayout,
            NestedScrollView scrollView, TextView subtotalText, Toolbar toolbar, TextView totalText,
            TextView clearText, TextView coinSmsText, TextView availableCoinsText, TextView gstSmsText,
            TextView lastLeftText, TextView lastText, TextView minSmsText, TextView minSms2xText,
            TextView minSms5xText, TextView noteText, TextView priceText, TextView primaryLeftText,
            TextView primaryText, TextView secondaryLeftText, TextView secondaryText, TextView unitsText,
            TextView subtotalSmsText, TextView totalSmsText) {
        // No assignment checks for null, because bind only calls this constructor after each of
        // its lookups has returned a view.
        this.root = root;
        this.availableCredits = availableCredits;
        this.payButton = payButton;
        this.redeemCoinsCheckBox = redeemCoinsCheckBox;
        this.coinsIcon = coinsIcon;
        this.choiceSelectionLayout = choiceSelectionLayout;
        this.coinDiscountLayout = coinDiscountLayout;
        this.gstLayout = gstLayout;
        this.lastChoiceLayout = lastChoiceLayout;
        this.primaryChoiceLayout = primaryChoiceLayout;
        this.secondaryChoiceLayout = secondaryChoiceLayout;
        this.totalText = totalText;
        this.clearText = clearText;
        this.coinSmsText = coinSmsText;
        this.availableCoinsText = availableCoinsText;
        this.gstSmsText = gstSmsText;
        this.lastLeftText = lastLeftText;
        this.lastText = lastText;
        this.minSmsText = minSmsText;
        this.minSms2xText = minSms2xText;
        this.minSms5xText = minSms5xText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.primaryLeftText = primaryLeftText;
        this.primaryText = primaryText;
        this.secondaryLeftText = secondaryLeftText;
        this.secondaryText = secondaryText;
        this.unitsText = unitsText;
        this.subtotalSmsText = subtotalSmsText;
        this.totalSmsText = totalSmsText;
    }

    /**
     * Checks 34 child ids one after another, each inside the previous null test, so lookups stop
     * at the first missing view. id is set before each lookup and never reset, so the throw after
     * the nest reports exactly the view that failed. For example, a layout lacking only tv_note
     * passes the first 25 checks, sets id to R.id.tv_note on the 26th, gets null and falls out to
     * the throw.
     */
    public static CommonRechargeBinding bind(View view) {
        int id = R.id.available_credits;
        TextView availableCredits = (TextView) ViewBindings.findChildViewById(view, R.id.available_credits);
        if (availableCredits != null) {
            id = R.id.button_pay;
            Button payButton = (Button) ViewBindings.findChildViewById(view, R.id.button_pay);
            if (payButton != null) {
                id = R.id.cb_redeem_coins;
                MaterialCheckBox redeemCoinsCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.cb_redeem_coins);
                if (redeemCoinsCheckBox != null) {
                    // coinText and gstText must be present for bind to succeed, the same as the
                    // views kept in fields.
                    id = R.id.coinText;
                    TextView coinText = (TextView) ViewBindings.findChildViewById(view, R.id.coinText);
                    if (coinText != null) {
                        id = R.id.gstText;
                        TextView gstText = (TextView) ViewBindings.findChildViewById(view, R.id.gstText);
                        if (gstText != null) {
                            id = R.id.ivCoinsIcon;
                            ImageView coinsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCoinsIcon);
                            if (coinsIcon != null) {
                                id = R.id.ll_choice_selection;
                                // selectionLayout is stored as choiceSelectionLayout.
                                LinearLayout selectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_choice_selection);
                                if (selectionLayout != null) {
                                    id = R.id.llCoinDiscount;
                                    LinearLayout coinDiscountLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCoinDiscount);
                                    if (coinDiscountLayout != null) {
                                        id = R.id.llGst;
                                        LinearLayout gstLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llGst);
                                        if (gstLayout != null) {
                                            id = R.id.ll_last_choice;
                                            LinearLayout lastChoiceLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_last_choice);
                                            if (lastChoiceLayout != null) {
                                                id = R.id.ll_primary_choice;
                                                LinearLayout primaryChoiceLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.ll_primary_choice);
                                                if (primaryChoiceLayout != null) {
                                                    id = R.id.ll_secondary_choice;
                                                    LinearLayout secondaryChoiceLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.ll_secondary_choice);
                                                    if (secondaryChoiceLayout != null) {
                                                        // parent_scroll_view, subtotalText and toolbar are
                                                        // required too, so a layout lacking any of them
                                                        // throws here even when every other view exists.
                                                        id = R.id.parent_scroll_view;
                                                        NestedScrollView parentScrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                R.id.parent_scroll_view);
                                                        if (parentScrollView != null) {
                                                            id = R.id.subtotalText;
                                                            TextView subtotalText = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.subtotalText);
                                                            if (subtotalText != null) {
                                                                id = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                                        R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    id = R.id.totalText;
                                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.totalText);
                                                                    if (totalText != null) {
                                                                        id = R.id.tv_clear;
                                                                        TextView clearText = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tv_clear);
                                                                        if (clearText != null) {
                                                                            id = R.id.tv_coin_sms;
                                                                            TextView coinSmsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_coin_sms);
                                                                            if (coinSmsText != null) {
                                                                                // tvCoinsAvailable is camel case while its
                                                                                // neighbours use underscores. The id has to match
                                                                                // the layout exactly, or this lookup returns null
                                                                                // and the message names it.
                                                                                id = R.id.tvCoinsAvailable;
                                                                                TextView availableCoinsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvCoinsAvailable);
                                                                                if (availableCoinsText != null) {
                                                                                    id = R.id.tv_gst_sms;
                                                                                    TextView gstSmsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_gst_sms);
                                                                                    if (gstSmsText != null) {
                                                                                        id = R.id.tvLastLeftText;
                                                                                        TextView lastLeftText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvLastLeftText);
                                                                                        if (lastLeftText != null) {
                                                                                            id = R.id.tvLastText;
                                                                                            TextView lastText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.tvLastText);
                                                                                            if (lastText != null) {
                                                                                                // The three min_sms texts are checked in 1x, 2x, 5x
                                                                                                // order, so if both tv_min_sms and tv_min_sms_5x are
                                                                                                // missing, the message names tv_min_sms only.
                                                                                                id = R.id.tv_min_sms;
                                                                                                TextView minSmsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_min_sms);
                                                                                                if (minSmsText != null) {
                                                                                                id = R.id.tv_min_sms_2x;
                                                                                                TextView minSms2xText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_min_sms_2x);
                                                                                                if (minSms2xText != null) {
                                                                                                id = R.id.tv_min_sms_5x;
                                                                                                TextView minSms5xText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_min_sms_5x);
                                                                                                if (minSms5xText != null) {
                                                                                                id = R.id.tv_note;
                                                                                                TextView noteText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_note);
                                                                                                if (noteText != null) {
                                                                                                id = R.id.tv_price;
                                                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_price);
                                                                                                if (priceText != null) {
                                                                                                // The primary and secondary left and plain texts are
                                                                                                // all required; a missing one stops the chain before
                                                                                                // tv_sms_units is tried.
                                                                                                id = R.id.tvPrimaryLeftText;
                                                                                                TextView primaryLeftText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvPrimaryLeftText);
                                                                                                if (primaryLeftText != null) {
                                                                                                id = R.id.tvPrimaryText;
                                                                                                TextView primaryText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvPrimaryText);
                                                                                                if (primaryText != null) {
                                                                                                id = R.id.tvSecondaryLeftText;
                                                                                                TextView secondaryLeftText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvSecondaryLeftText);
                                                                                                if (secondaryLeftText != null) {
                                                                                                id = R.id.tvSecondaryText;
                                                                                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvSecondaryText);
                                                                                                if (secondaryText != null) {
                                                                                                // tv_sms_units becomes the unitsText field.
                                                                                                id = R.id.tv_sms_units;
                                                                                                TextView unitsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_sms_units);
                                                                                                if (unitsText != null) {
                                                                                                id = R.id.tv_subtotal_sms;
                                                                                                TextView subtotalSmsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_subtotal_sms);
                                                                                                if (subtotalSmsText != null) {
                                                                                                // This is the last check; reaching the return below
                                                                                                // means all 34 lookups produced a view.
                                                                                                id = R.id.tv_total_sms;
                                                                                                TextView totalSmsText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_total_sms);
                                                                                                if (totalSmsText != null) {
                                                                                                // The arguments follow bind's lookup order with the
                                                                                                // root first. The cast throws ClassCastException if
                                                                                                // view is not a ConstraintLayout.
                                                                                                return new CommonRechargeBinding((ConstraintLayout) view, availableCredits,
                                                                                                        payButton, redeemCoinsCheckBox, coinText, gstText, coinsIcon,
                                                                                                        selectionLayout, coinDiscountLayout, gstLayout, lastChoiceLayout,
                                                                                                        primaryChoiceLayout, secondaryChoiceLayout, parentScrollView, subtotalText, toolbar,
                                                                                                        totalText, clearText, coinSmsText, availableCoinsText, gstSmsText,
                                                                                                        lastLeftText, lastText, minSmsText, minSms2xText, minSms5xText,
                                                                                                        noteText, priceText, primaryLeftText, primaryText, secondaryLeftText,
                                                                                                        secondaryText, unitsText, subtotalSmsText, totalSmsText);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check. getResourceName gives the full package:id/entry
        // name for id, and concat appends it to the fixed prefix. The failure surfaces as a
        // NullPointerException, not as a lookup-specific exception type.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Standalone form with no parent and no attaching. Without a parent, the inflater builds no
     * layout params from the root's layout_ attributes.
     */
    public static CommonRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonRechargeBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // false is passed and attaching is handled below, so the inflater returns the layout root
        // and bind gets that rather than group. With attachToParent true, group must be non-null.
        View view = inflater.inflate(R.layout.activity_common_recharge, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout captured in bind, a narrower type than the View that the
     * ViewBinding interface declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
