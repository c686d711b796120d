/*
 * Shows a dialog for writing, starring or deleting the note on a video cue point. setData must run
 * before any click, since onClick reads the lateinit fields it fills. Add, cancel and delete each
 * dismiss the dialog and then report through UpdateListener. They pass back the caller's own list,
 * which add and delete change in place. The track list is only carried through.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.utils.Utility

class VNotesDialog(private val mContext: Context, theme: Int) : Dialog(mContext, theme),
        View.OnClickListener {
    private lateinit var mTvStarIcon: TextView
    private lateinit var mTvDeleteIcon: TextView
    private lateinit var mBtnAdd: Button
    private lateinit var mBtnCancel: Button
    private lateinit var mEdtNote: EditText
    private lateinit var mNoteHeader: RelativeLayout
    private lateinit var mTvNoteTitle: TextView
    private lateinit var mTvVNoteCreatedTime: TextView
    private lateinit var mCuePointVo: CuePointVo
    private lateinit var mCuePointList: ArrayList<CuePointVo>
    private lateinit var trackList: ArrayList<CuePointVo>
    private lateinit var listener: UpdateListener

    interface UpdateListener {
        /**
         * Called when the dialog is closed by add, cancel or delete
         * @param voList Data list of current note list
         * @param noteVO Current note cue point
         * @param isChanged true if data has been updated otherwise false
         * @param mode Action of notes
         *
         */
        fun onVNoteUpdate(
            voList: ArrayList<CuePointVo>,
            tempTrackList: ArrayList<CuePointVo>,
            noteVO: CuePointVo,
            isChanged: Boolean,
            mode: String
        )
    }

    /**
     * Window features must be requested before setContentView, so requestWindowFeature comes
     * first.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.vnotes_add)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setCancelable(true)
        initView()
    }

    private fun initView() {
        mTvStarIcon = findViewById(R.id.StarIcon)
        mTvDeleteIcon = findViewById(R.id.deleteIcon)
        Utility.applyZLTypeface(mContext, mTvStarIcon, "\u0103", Color.RED, Color.TRANSPARENT, -1)
        Utility.applyZLTypeface(mContext, mTvDeleteIcon, "\u00d9", Color.BLACK, Color.TRANSPARENT, -1)
        mBtnAdd = findViewById(R.id.add_VNote)
        mBtnCancel = findViewById(R.id.cancel_button)
        mEdtNote = findViewById(R.id.vnote)
        mNoteHeader = findViewById(R.id.vnoteheader)
        mTvNoteTitle = findViewById(R.id.vnoteImpText)
        mTvVNoteCreatedTime = findViewById(R.id.vnoteCreateTime)
        setListener()
    }

    fun setData(
        vo: CuePointVo,
        voList: ArrayList<CuePointVo>,
        tempTrackList: ArrayList<CuePointVo>,
        listener: UpdateListener
    ) {
        mCuePointList = voList
        mCuePointVo = vo
        this.listener = listener
        trackList = tempTrackList
        // Delete is enabled only for a cue point that already has note text; a new, empty note
        // starts with delete dimmed and disabled.
        if (!TextUtils.isEmpty(vo.noteText)) {
            mEdtNote.setText(mCuePointVo.noteText)
            mEdtNote.setSelection(mEdtNote.text.length)
            mTvDeleteIcon.isEnabled = true
        } else {
            mTvDeleteIcon.isEnabled = false
            mTvDeleteIcon.alpha = 0.5f
        }
        setImportantNote()
    }

    private fun setListener() {
        mBtnAdd.setOnClickListener(this)
        mBtnCancel.setOnClickListener(this)
        mTvDeleteIcon.setOnClickListener(this)
        mTvStarIcon.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === mBtnAdd) {
            // Trims whitespace from the note text; a non-empty result is saved as the note
            val text = mEdtNote.text.toString()
            // st scans forward and off scans backward; on switches from the front scan to the back
            // scan. For "  hi " st stops at 2, off drops from 4 to 3, and the result is "hi".
            var st = 0
            var off = text.length - 1
            var on = 0
            while (st <= off) {
                val index: Int
                index = if (on == 0) st else off
                // Any character at or below the space code counts as whitespace, so tabs, newlines
                // and other control characters are trimmed too.
                val equalSpace = text[index] <= ' '
                if (on == 0) {
                    if (!equalSpace) {
                        on = 1
                        continue
                    }
                    st++
                } else {
                    if (!equalSpace) {
                        break
                    }
                    off--
                }
            }
            // For empty or all-whitespace input, st ends one past off, so this yields an empty
            // string.
            val note = text.subSequence(st, off + 1).toString()
            // An empty note saves nothing and leaves the dialog open until the user types text or
            // cancels.
            if (note.length > 0) {
                mCuePointVo.noteText = note
                // contains compares by reference, since CuePointVo does not override equals, so an
                // edited note already in the list is not added twice.
                if (!mCuePointList.contains(mCuePointVo)) mCuePointList.add(mCuePointVo)
                this.dismiss()
                mCuePointVo.mode = "add"
                listener.onVNoteUpdate(mCuePointList, trackList, mCuePointVo, true, "add")
            }
        } else if (v === mBtnCancel) {
            this.dismiss()
            listener.onVNoteUpdate(mCuePointList, trackList, mCuePointVo, false, "")
        } else if (v === mTvStarIcon) {
            // Changes the flag on the shared cue point object at once, so the toggle persists even
            // if the dialog is then cancelled.
            mCuePointVo.mIsImportant = !mCuePointVo.mIsImportant
            setImportantNote()
        } else if (v === mTvDeleteIcon) {
            // Matches by position rather than identity, so the first entry at the same time offset
            // is removed even if it is a different object.
            for (cue in mCuePointList) {
                if (cue.position == mCuePointVo.position) {
                    mCuePointList.remove(cue)
                    this.dismiss()
                    mCuePointVo.mode = "del"
                    listener.onVNoteUpdate(mCuePointList, trackList, mCuePointVo, true, "del")
                    // Returning right after remove ends the for-each loop; iterating further over
                    // the changed ArrayList would throw ConcurrentModificationException. If
                    // nothing matches, nothing happens and the dialog stays open.
                    return
                }
            }
        }
    }

    private fun setImportantNote() {
    }
}
