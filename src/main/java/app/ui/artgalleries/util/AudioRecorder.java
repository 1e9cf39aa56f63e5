/*
 * Records microphone audio with MediaRecorder to an AAC file in the app cache directory and
 * reports levels while recording. start first probes the microphone with a short AudioRecord
 * session, then configures and starts a new recorder. It also launches a background thread that
 * sends the handler a message every 100 ms until the recording flag clears. stopAndGetDuration
 * ends a take and keeps the file, while stop ends it and deletes the file. Both release the
 * recorder and clear the flag, which ends the polling loop.
 */
package app.ui.artgalleries.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/*
   录制音频工具
 */
public class AudioRecorder {
	public MediaRecorder recorder 		= null;
	public String outputPath 			= null;// 录音输出文件路径
	public String fileName 			= null;// 录音输出文件名字
	public File outputFile			= null;//录音输出文件
	public boolean recording			= false;// 标记是否在录音
	
	/**
	 * 创建 AudioRecoder对象 
	 * @param handler 接收录音音量与时长的消息
	 */
	public AudioRecorder(Handler handler) {
		this.handler = handler;
	}

	// 每次录音的开始时间
	public long startTime;

	public Handler handler;

	public String start(final Context context) {
		if (canRecord()) {
			// 保持不锁屏
			if (context instanceof Activity) {
                Activity activity = (Activity) context;

                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
            // Cleared first so that a failure before the file is created leaves start returning
            // null.
            outputFile = null;
            try {
				// A recorder left over from an earlier take is released before a new one replaces
				// it.
				if (recorder!=null) {
					recorder.release();
					recorder = null;
				}
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				recorder.setAudioChannels(1);;
				recorder.setAudioSamplingRate(44100);
				recorder.setAudioEncodingBitRate(40000);
				// 创建录音文件
				fileName = createFileName( );
				outputPath = com.blankj.utilcode.util.Utils.getApp().getCacheDir() + "/" + fileName;
				outputFile = new File(outputPath);
				recorder.setOutputFile(outputFile.getAbsolutePath());
				// 准备,启动
				recorder.prepare();
				recording = true;

                recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                    @Override
                    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {

                    }
                });
                recorder.start();// 开始录音

            } catch (IOException e) {
				outputFile = null;

            	e.printStackTrace();
			}
			// Set after recorder.start, and both the polling messages and stopAndGetDuration
			// measure elapsed time from it.
			startTime = new Date().getTime();
			new Thread(new Runnable() {
				public void run() {
					try {

						while (recording) {
							Message msg = new Message();
							// getMaxAmplitude spans 0 to 32767, so what falls in 0 to 13; an
							// amplitude of 16384 gives 16384*13/32767 = 6. The obj field carries
							// the elapsed milliseconds.
							msg.what = recorder.getMaxAmplitude() * 13 / 0x7FFF;
							msg.obj = new Date().getTime() - startTime;
							handler.sendMessage(msg);
							SystemClock.sleep(100);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

			if(outputFile!=null){
				return outputFile.getAbsolutePath();
			}

		}
		return null;
	}
	/**
	 * 停止录音并返回录音时间
	 * @return 返回录音时间(秒)，录音文件不存在或为空时返回 -1
	 */

	public int stopAndGetDuration() {
		if (recorder!=null) {
            recording = false;

			try{
				recorder.stop();

			}catch (RuntimeException e){
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;

            if (outputFile!=null&&outputFile.exists()&&outputFile.isFile()) {
                if (outputFile.length() == 0) {
                    this.outputFile.delete();
                    return -1;
                }
                // Whole seconds, truncated: 2999 elapsed milliseconds give 2.
                int time = (int) (new Date().getTime() - startTime) / 1000;
                return time;
            }
            return -1;
		}
		// Returns 0, not -1, when no recorder exists, which separates "not recording" from a
		// missing or empty file.
		return 0;
	}
	
	/**
	 * 停止录音
	 */

	public void stop() {
		if (recorder!=null) {
			try {
				recorder.stop();
				recorder.release();
				recorder = null;
				if(outputFile !=null&& outputFile.exists()&&!outputFile.isDirectory()){
					outputFile.delete();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				// If stop threw, the recorder is still set, so it is released here; the delete
				// above never ran, so the file stays in place.
				if (recorder != null) {
					recorder.release();
					recorder = null;
				}
			}
			recording = false;
		}
	}

	/**
	 * 根据当前日期时间生成文件名
	 * 
	 * @return 日期时间文件名
	 */

	public final String createFileName() {
		Time t = new Time();
		t.setToNow();
		// Time.toString starts with the compact date-time form, so the first 15 characters (the
		// length of the pattern text) are kept and .aac is appended.
		return t.toString().substring(0, "yyyyMMddTHHmmss".length()) + ".aac";
	}
	@Override
	public void finalize() throws Throwable {
		super.finalize();
		if (recorder!=null) {
			recorder.release();
		}
	}

	/**
	 * @return 返回文件的名字
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @return 返回录音文件路径
	 */
	public String getOutputPath() {
		return outputPath;
	}
	/**
	 * 判断是否在录音
	 * 
	 * @return true 录音  false 停止
	 */
	public boolean isRecording() {
		return recording;
	}

	/**
	 * A fresh AudioRecord must report the stopped state and then reach the recording state after
	 * startRecording. Any exception counts as unavailable, and the finally block releases the
	 * probe on every path.
	 */
	public final boolean canRecord() {
		int frequency = 44100;
		int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
		int audioEncoding = AudioFormat.ENCODING_DEFAULT;
		int bufferSize = 44100;

		AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncoding, bufferSize);
		boolean canRecord = true;
		try {
			if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {//判断录音的状态，是否停止
				canRecord = false;
			}
			//开始录音, 如果开始录音失败(AudioRecord.startRecording()不会抛出异常),则可判断麦克是否被占用
			audioRecord.startRecording();
			if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {//判断录音的状态，是否在录音
				audioRecord.stop();
				canRecord = false;
			}
			audioRecord.stop();
		} catch (Exception e) {
			return  false;
		} finally {
			audioRecord.release();
			audioRecord = null;
		}
		return canRecord;
	}
}
