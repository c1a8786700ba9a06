/*
 * Binds a LocalVideo to a card, with the file name in the title view and the formatted size in the
 * subtitle. Each setter stores into the base fields mVideo or mVideoListener, raises a dirty bit
 * and requests a rebind. executeBindings takes the bits and updates only what they cover. Two
 * ClickHandlers built in the constructor route card clicks and more-button clicks through onClick,
 * which reads the current video and listener at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import java.io.File;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.browse.ui.PageItemListener;
import app.video.LocalVideo;

/**
 * Shows a local video's file name and formatted size, and routes two clicks to the listener. No
 * fields are observed, so only setters schedule rebinds.
 */
public class ItemLocalVideoBindingImpl extends ItemLocalVideoBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 and 5 are located by id, so their tags are not cleared below.
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }
    /**
     * Root card at slot 0; it receives the whole-card click through mCallback1.
     */
    private final MaterialCardView mboundView0;
    /**
     * Slot 3, found by its layout tag, and the source of more-clicks; it is a different view from
     * the base field ivMore at slot 5.
     */
    private final AppCompatImageView moreButton;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ItemLocalVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Slots by index: 5 is the card passed as ivMore, 4 the thumbnail, 1 the title and 2 the
     * subtitle. Each cast must match the type of the view at its slot.
     */
    private ItemLocalVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[5]
            , (ShapeableImageView) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton = (AppCompatImageView) bindings[3];
        this.moreButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Callback id 1 goes on mboundView0, the root, and id 2 on moreButton. onClick switches on
        // these ids.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after all final fields are set, so the first executeBindings sees both callbacks.
        invalidateAll();
    }

    /**
     * Shares the lock with the setters, so a bit raised on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable is registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(LocalVideo Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * This assigns 0x4 and drops any pending bits; 0x4 lies inside the 0x6 mask, so the texts are
     * still rebound along with the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Read and cleared under the lock, so a setter running during binding gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalVideo video = mVideo;
        File videoFile = null;
        String videoFormattedSize = null;
        String videoFileName = null;

        // 0x6 is video or all. The listener bit 0x1 needs no view update since onClick reads
        // mVideoListener at click time.
        if ((dirtyFlags & 0x6L) != 0) {



                // Example: a video whose file is /x/clip.mp4 gives the title clip.mp4 and the
                // subtitle from getFormattedSize; a video with a null file gives a null title but
                // still a subtitle.
                if (video != null) {
                    // read video.file
                    videoFile = video.getFile();
                    // read video.formattedSize
                    videoFormattedSize = video.getFormattedSize();
                }


                // A null video or null file leaves the title null. A null video also
                // leaves the subtitle null.
                if (videoFile != null) {
                    // read video.file.name
                    videoFileName = videoFile.getName();
                }
        }
        // Click listeners are attached only on a full rebind. They stay in place when the item or
        // listener changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.moreButton.setOnClickListener(mCallback2);
        }
        // Example: setVideo alone leaves 0x2, and 0x2 & 0x6 is non-zero, so both texts update;
        // setVideoListener alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, videoFileName);
            TextViewBindingAdapter.setText(this.subtitleView, videoFormattedSize);
        }
    }
    /**
     * callbackId is the id given to each ClickHandler in the constructor; any other id matches no
     * case and does nothing.
     */
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            // The more button passes the clicked view and the current video to onMoreClick. The
            // click is ignored when no listener is set.
            case 2: {
                // videoListener != null
                boolean videoListenerJavaLangObjectNull = false;
                // videoListener
                PageItemListener videoListener = mVideoListener;
                // video
                LocalVideo video = mVideo;



                videoListenerJavaLangObjectNull = (videoListener) != (null);
                if (videoListenerJavaLangObjectNull) {




                    videoListener.onMoreClick(callbackArg_0, video);
                }
                break;
            }
            // The root card passes the current video, which may be null, to onVideoClick. The
            // click is ignored without a listener.
            case 1: {
                // videoListener != null
                boolean videoListenerJavaLangObjectNull = false;
                // videoListener
                PageItemListener videoListener = mVideoListener;
                // video
                LocalVideo video = mVideo;



                videoListenerJavaLangObjectNull = (videoListener) != (null);
                if (videoListenerJavaLangObjectNull) {




                    videoListener.onVideoClick(video);
                }
                break;
            }
        }
    }
    @Override
    public void setVideoListener(PageItemListener VideoListener) {
        this.mVideoListener = VideoListener;
        synchronized(this) {
            // executeBindings never reads bit 0x1, so this rebind changes no view. The new
            // listener takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        // 27 is the same id setVariable matches for the listener.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    // bits: 0x1 videoListener, 0x2 video, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Ids 14 and 27 match the ids the two setters notify. A wrong type throws ClassCastException,
     * and any other id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setVideo((LocalVideo) variable);
        } else if (27 == variableId) {
            setVideoListener((PageItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
