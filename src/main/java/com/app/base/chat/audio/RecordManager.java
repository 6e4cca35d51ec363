package com.app.base.chat.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.app.base.chat.audio.callback.RecordStateCallback;
import com.app.base.chat.audio.callback.SoundLevelListener;
import com.app.base.chat.audio.callback.VoiceRecordCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The app's one voice recorder: records the microphone (16 kHz, 16 bit mono PCM) into a WAV file
 * in the record directory, reports the sound level while recording and hands the file on when
 * stopped. State, level and finish callbacks are delivered on the main thread.
 */
public class RecordManager {

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH, ERROR
    }

    public static final int SAMPLE_RATE = 16000;

    public static volatile RecordManager instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;
    public AudioConfig.AudioFormat format = AudioConfig.AudioFormat.WAV;
    public String recordDir;
    public SoundLevelListener soundLevelListener;
    public VoiceRecordCallback voiceRecordCallback;
    public RecordStateCallback recordStateCallback;
    public volatile RecordState state = RecordState.IDLE;
    public Thread recordThread;

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
    }

    public void setFormat(AudioConfig.AudioFormat format) {
        this.format = format;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setSoundLevelListener(SoundLevelListener soundLevelListener) {
        this.soundLevelListener = soundLevelListener;
    }

    public void setVoiceRecordCallback(VoiceRecordCallback voiceRecordCallback) {
        this.voiceRecordCallback = voiceRecordCallback;
    }

    public void setRecordStateCallback(RecordStateCallback recordStateCallback) {
        this.recordStateCallback = recordStateCallback;
    }

    public RecordState getState() {
        return state;
    }

    /**
     * Starts recording into a new file of the record directory; ignored while already recording or
     * while the last recording is still being written.
     */
    @SuppressLint("MissingPermission")
    public synchronized void start() {
        if (state == RecordState.RECORDING || state == RecordState.STOP) {
            return;
        }
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            notifyError("cannot create " + recordDir);
            return;
        }
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE / 5;
        }
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            notifyError(e.toString());
            return;
        }
        setState(RecordState.RECORDING);
        final int size = bufferSize;
        recordThread = new Thread(() -> record(audioRecord, file, size), "voice-record");
        recordThread.start();
    }

    /**
     * Stops the recording; the file is handed to the VoiceRecordCallback once written.
     */
    public synchronized void stop() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.STOP);
        }
    }

    public void record(AudioRecord audioRecord, File file, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        long dataLength = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                dataLength += read;
                postLevel(level(buffer, read));
            }
            out.seek(0);
            out.write(wavHeader(dataLength));
        } catch (IOException e) {
            file.delete();
            notifyError(e.toString());
            return;
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
        mainHandler.post(() -> {
            state = RecordState.FINISH;
            if (recordStateCallback != null) {
                recordStateCallback.onStateChanged(RecordState.FINISH);
            }
            if (voiceRecordCallback != null) {
                voiceRecordCallback.onRecordFinished(file);
            }
            if (state == RecordState.FINISH) {
                state = RecordState.IDLE;
            }
        });
    }

    /**
     * Decibels of the samples read (root mean square of the 16 bit samples).
     */
    public static int level(byte[] buffer, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += (long) sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return (int) (10 * Math.log10((double) sum / samples));
    }

    /**
     * The 44 byte RIFF header of a 16 bit mono PCM file with dataLength bytes of samples.
     */
    public static byte[] wavHeader(long dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        writeAscii(h, 0, "RIFF");
        writeInt(h, 4, (int) (dataLength + 36));
        writeAscii(h, 8, "WAVE");
        writeAscii(h, 12, "fmt ");
        writeInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        writeInt(h, 24, SAMPLE_RATE);
        writeInt(h, 28, byteRate);
        h[32] = 2;
        h[34] = 16;
        writeAscii(h, 36, "data");
        writeInt(h, 40, (int) dataLength);
        return h;
    }

    public static void writeAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[offset + i] = (byte) text.charAt(i);
        }
    }

    public static void writeInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    public void postLevel(int level) {
        SoundLevelListener listener = soundLevelListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onSoundLevel(level));
        }
    }

    public void setState(RecordState newState) {
        state = newState;
        mainHandler.post(() -> {
            if (recordStateCallback != null) {
                recordStateCallback.onStateChanged(newState);
            }
        });
    }

    public void notifyError(String error) {
        state = RecordState.IDLE;
        mainHandler.post(() -> {
            if (recordStateCallback != null) {
                recordStateCallback.onRecordError(error);
            }
        });
    }
}
