package app.chat.widget2

import android.view.View
import app.ui.dialog.DownloadDialog
import com.brinetra.apollo.widget.VoiceView

class VoiceCallback(private val owner: VoiceSendClickListener) : DownloadDialog.FileReadyListener {
    override fun onFileReady(path: String?) {
        val voiceView = owner.voiceView
        // Plays the downloaded file once the download dialog reports it ready; owner.text is the
        // voice's id.
        VoiceView.play(voiceView, owner.text, path ?: owner.fileName, VoiceView.getIconView(voiceView) as View)
        // Marks this voice view as the current one after starting playback.
        VoiceView.setCurrentView(owner.voiceView, owner.voiceView)
    }
}
