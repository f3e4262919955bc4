/*
 * Holds typed references to eight views and a ParticipantSearchViewModel variable, built on the
 * data binding base class. The public constructor asks ViewDataBinding.mapBindings to walk the
 * root view into a nine-slot array, using sViewsWithIds to put each view at its slot. The private
 * constructor then casts slots 1 to 8 into the fields. The view model is only stored and returned,
 * and executeBindings writes nothing to the views, so every display change goes through the public
 * view fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meeting.ParticipantSearchViewModel;
import co.april2019.ls.R;

/** Binding of room_fragment.xml (the live room's people panel): its views and the search ViewModel variable. */
public class RoomFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. These numbers must match the
     * indices the private constructor reads, so adding a view means changing both places.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPeopleCount, 1);
        sViewsWithIds.put(R.id.btnLeaveRoom, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClearSearchText, 4);
        sViewsWithIds.put(R.id.rvParticipants, 5);
        sViewsWithIds.put(R.id.llNoSearchResult, 6);
        sViewsWithIds.put(R.id.tvNoSearchResultDesc, 7);
        sViewsWithIds.put(R.id.liveClassEmptyChatLayout, 8);
    }

    public final TextView tvPeopleCount;
    public final Button btnLeaveRoom;
    public final EditText etSearch;
    public final ImageView ivClearSearchText;
    public final RecyclerView rvParticipants;
    public final LinearLayout llNoSearchResult;
    public final TextView tvNoSearchResultDesc;
    public final LinearLayout liveClassEmptyChatLayout;

    private ParticipantSearchViewModel mViewModel;

    public RoomFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers slots 0 to 8. Slot 0 is never read here, and every slot number in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RoomFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields passed to the base class, so no observable
        // is tracked for change notifications.
        super(bindingComponent, root, 0);
        this.tvPeopleCount = (TextView) bindings[1];
        this.btnLeaveRoom = (Button) bindings[2];
        this.etSearch = (EditText) bindings[3];
        this.ivClearSearchText = (ImageView) bindings[4];
        this.rvParticipants = (RecyclerView) bindings[5];
        this.llNoSearchResult = (LinearLayout) bindings[6];
        this.tvNoSearchResultDesc = (TextView) bindings[7];
        this.liveClassEmptyChatLayout = (LinearLayout) bindings[8];
        // Tags the root view with this binding so the library can find it again from the view.
        setRootTag(root);
        // Requests a first rebind. Because executeBindings is empty, that pass leaves the views as
        // inflated.
        invalidateAll();
    }

    /**
     * Stores the reference without requesting a rebind.
     */
    public void setViewModel(ParticipantSearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ParticipantSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports that nothing is waiting to be written to the views.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
