// Stand-in for Aria's ftp module FtpULoaderUtil (the FTP upload transport Aria loads by name):
// uploads the task's file to ftp://host[:port]/dir over the served Apache commons-net FTPClient,
// reporting progress, completion and failure to Aria's listener.
package com.arialyy.aria.ftp.upload;

import com.arialyy.aria.core.FtpUrlEntity;
import com.arialyy.aria.core.inf.IUtil;
import com.arialyy.aria.core.listener.IEventListener;
import com.arialyy.aria.core.processor.FtpInterceptHandler;
import com.arialyy.aria.core.upload.UTaskWrapper;
import com.arialyy.aria.core.upload.UploadEntity;
import com.arialyy.aria.core.wrapper.AbsTaskWrapper;
import com.arialyy.aria.exception.AriaException;
import com.arialyy.aria.ftp.FtpTaskOption;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;

public class FtpULoaderUtil implements IUtil {
    private UTaskWrapper wrapper;
    private IEventListener listener;
    private volatile boolean running;
    private volatile long current;
    private volatile FTPClient client;

    public FtpULoaderUtil() {
    }

    @Override
    public IUtil setParams(AbsTaskWrapper taskWrapper, IEventListener listener) {
        this.wrapper = (UTaskWrapper) taskWrapper;
        this.listener = listener;
        wrapper.generateTaskOption(FtpTaskOption.class);
        return this;
    }

    @Override
    public String getKey() {
        return wrapper.getKey();
    }

    @Override
    public long getFileSize() {
        return new File(wrapper.getEntity().getFilePath()).length();
    }

    @Override
    public long getCurrentLocation() {
        return current;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void cancel() {
        stop();
        listener.onCancel();
    }

    @Override
    public void stop() {
        running = false;
        FTPClient ftp = client;
        if (ftp != null) {
            try {
                ftp.abort();
                ftp.disconnect();
            } catch (Exception ignored) {
                // already closed
            }
        }
    }

    @Override
    public void start() {
        running = true;
        new Thread(this::upload, "aria-ftp-upload").start();
    }

    private void upload() {
        UploadEntity entity = wrapper.getEntity();
        File file = new File(entity.getFilePath());
        FtpTaskOption option = (FtpTaskOption) wrapper.getTaskOption();
        FtpUrlEntity urlEntity = option == null ? null : option.getUrlEntity();
        String url = wrapper.getTempUrl() != null ? wrapper.getTempUrl() : entity.getUrl();
        FTPClient ftp = new FTPClient();
        client = ftp;
        try {
            URI uri = URI.create(url);
            listener.onPre();
            ftp.setControlEncoding(option != null && option.getCharSet() != null ? option.getCharSet() : "UTF-8");
            ftp.connect(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 21);
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                throw new AriaException("FTP server refused the connection: " + ftp.getReplyString());
            }
            String user = urlEntity != null && urlEntity.user != null ? urlEntity.user
                    : option != null && option.getUserName() != null ? option.getUserName() : "anonymous";
            String password = urlEntity != null && urlEntity.password != null ? urlEntity.password
                    : option != null && option.getPassword() != null ? option.getPassword() : "";
            if (!ftp.login(user, password)) {
                throw new AriaException("FTP login failed: " + ftp.getReplyString());
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            String dir = uri.getPath() == null ? "" : uri.getPath();
            if (!dir.isEmpty() && !ftp.changeWorkingDirectory(dir)) {
                ftp.makeDirectory(dir);
                ftp.changeWorkingDirectory(dir);
            }
            String remoteName = remoteName(ftp, entity, option, file.getName());
            if (remoteName == null) {
                finish(ftp);
                listener.onComplete();
                return;
            }
            // Every upload starts at byte 0 and sends the whole file. Aria's FTP upload can resume
            // from the size already on the server, which this stub never checks.
            listener.onStart(0);
            ftp.setCopyStreamListener(new org.apache.commons.net.io.CopyStreamAdapter() {
                @Override
                public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
                    current = totalBytesTransferred;
                    listener.onProgress(totalBytesTransferred);
                }
            });
            boolean stored;
            try (InputStream in = new FileInputStream(file)) {
                stored = ftp.storeFile(remoteName, in);
            }
            if (!running) {
                finish(ftp);
                listener.onStop(current);
                return;
            }
            if (!stored) {
                throw new AriaException("FTP upload failed: " + ftp.getReplyString());
            }
            finish(ftp);
            running = false;
            listener.onComplete();
        } catch (Exception e) {
            running = false;
            finish(ftp);
            listener.onFail(false, e instanceof AriaException ? (AriaException) e : new AriaException("FTP upload failed", e));
        }
    }

    /**
     * The name to store the file as; the caller's interceptor decides when a file of that name is
     * on the server (cover it, or use its new name). null: leave the server's file and skip.
     */
    private String remoteName(FTPClient ftp, UploadEntity entity, FtpTaskOption option, String name) throws Exception {
        if (option == null || option.getUploadInterceptor() == null) {
            return name;
        }
        String[] names = ftp.listNames();
        if (names == null || !Arrays.asList(names).contains(name)) {
            return name;
        }
        FtpInterceptHandler handler = option.getUploadInterceptor().onIntercept(entity, Arrays.asList(names));
        return handler == null || handler.isCoverServerFile() ? name : handler.getNewFileName();
    }

    private void finish(FTPClient ftp) {
        try {
            if (ftp.isConnected()) {
                ftp.logout();
                ftp.disconnect();
            }
        } catch (Exception ignored) {
            // connection already gone
        }
        client = null;
    }
}
