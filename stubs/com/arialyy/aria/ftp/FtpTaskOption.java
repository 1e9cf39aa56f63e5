// Stand-in for Aria's ftp module FtpTaskOption: the FTP settings of a task, filled by Aria from
// the FtpOption the caller built (fields matched by name).
package com.arialyy.aria.ftp;

import com.arialyy.aria.core.FtpUrlEntity;
import com.arialyy.aria.core.inf.ITaskOption;
import com.arialyy.aria.core.processor.IFtpUploadInterceptor;

public final class FtpTaskOption implements ITaskOption {
    private FtpUrlEntity urlEntity;
    private String userName;
    private String password;
    private String charSet;
    private IFtpUploadInterceptor uploadInterceptor;

    public FtpUrlEntity getUrlEntity() {
        return urlEntity;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getCharSet() {
        return charSet;
    }

    public IFtpUploadInterceptor getUploadInterceptor() {
        return uploadInterceptor;
    }
}
