/*
 * A chat bubble view that shows a voice message's length and a speaker icon, and starts or stops
 * playback through the shared VoicePlayer instance. bindVoice sets the icon from the player's
 * state and installs a click listener. The companion's play resets the icon of the last tracked
 * view, then either stops the current message or animates this view and asks VoicePlayer to play
 * it. currentView is shared by all instances and changes only through setCurrentView.
 */
package com.brinetra.apollo.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.widget2.VoicePlayCompletionListener
import app.chat.widget2.VoiceSendClickListener
import com.app.base.chat.audio.VoicePlayer
import com.wechatgj.app.R

class VoiceView : RelativeLayout {
    companion object {
        /** The view whose voice was started last. */
        private var currentView: VoiceView? = null

        /**
         * Plays the voice file of view; a tap on the voice that is playing stops it.
         */
        @JvmStatic
        fun play(view: VoiceView, id: String, path: String, iconView: View) {
            val voicePlayer = VoicePlayer.getInstance(view.context)
            // This runs before the toggle check, so the old icon is reset even when the tap only
            // stops playback.
            currentView?.let { it.stopPlaying(it.voiceImageView) }
            // The player is stopped only when its playing id matches; any other id falls through
            // and starts this view's voice.
            if (voicePlayer.isPlaying && id == voicePlayer.playingMessageId) {
                voicePlayer.stop()
                return
            }
            view.startVoiceAnimation(view)
            view.fetchVoice(id, path, iconView)
        }

        @JvmStatic
        fun getIconView(view: VoiceView): View? = view.voiceImageView

        @JvmStatic
        fun setCurrentView(view: VoiceView, current: VoiceView) {
            currentView = current
        }
    }

    private var lengthView: TextView? = null
    private var voiceImageView: ImageView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    fun stopPlaying(voiceImageView: View?) {
        val voiceIcon = voiceImageView as ImageView
        if (voiceIcon.drawable is AnimationDrawable) {
            val voiceAnimation = voiceIcon.drawable as AnimationDrawable
            voiceAnimation.stop()
        }
        // The static image replaces the animation, so startVoiceAnimation must set the animated
        // resource again.
        voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing)
    }

    private fun initView(context: Context) {
        // With attachToRoot true, inflate returns this view, so the lookups search its new
        // children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_voice, this, true)
        lengthView = view.findViewById(R.id.tv_length)
        voiceImageView= view.findViewById(R.id.iv_voice)
    }

    /**
     * Shows the voice length and restarts the playing animation when this voice is the one being played.
     */
    fun bindVoice(currentId: String, voiceTimeLong: Long, voiceUrl: String) {
        val voicePlayer = VoicePlayer.getInstance(context)
        // The icon follows the player rather than what this view showed before, because the same
        // view may be bound again.
        if (voicePlayer.isPlaying && currentId == voicePlayer.playingMessageId) {
            startVoiceAnimation(this)
        } else {
            stopPlaying(voiceImageView)
        }
        // For example, 5 is shown as "5 ''".
        lengthView?.text = "$voiceTimeLong ''"
        setOnClickListener(VoiceSendClickListener(this, voiceUrl, currentId))
    }

    private fun startVoiceAnimation(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.iv_voice)
        imageView.setImageResource(R.drawable.voice_from_icon)
        // The cast requires voice_from_icon to be an AnimationDrawable resource.
        val animation = imageView.drawable as AnimationDrawable
        animation.start()
    }

    private fun fetchVoice(currentId: String, url: String, voiceImage: View) {
        VoicePlayer.getInstance(context).play(currentId, url,
            VoicePlayCompletionListener(this, voiceImage))
    }
}
