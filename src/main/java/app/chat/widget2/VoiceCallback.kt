package app.chat.widget2

import android.view.View
import app.ui.dialog.DownloadDialog
import com.brinetra.apollo.widget.VoiceView

class VoiceCallback(private val owner: VoiceSendClickListener) : DownloadDialog.FileReadyListener {
    override fun onFileReady(path: String?) {
        val voiceView = owner.voiceView
        // Plays once the download dialog reports the file ready; the path argument is ignored in
        // favour of the owner's url and filePath.
        VoiceView.play(voiceView, owner.url, owner.filePath, VoiceView.getIconView(voiceView) as View)
        // Marks this voice view as the current one after starting playback.
        VoiceView.setCurrentView(owner.voiceView, owner.voiceView)
    }
}
