// Stand-in for the smart mirror's FTP service (the device can't be had): an Apache FtpServer on this
// machine's loopback, on a free port, with one user who may write to the mirror's folder. The app
// uploads screensaver pictures and reminder recordings there through Aria.
package mirror;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.List;

final class MirrorFtp {

    private final FtpServer server;
    private final Listener listener;

    private MirrorFtp(FtpServer server, Listener listener) {
        this.server = server;
        this.listener = listener;
    }

    static MirrorFtp start(File home, String user, String password) {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(0);
        Listener listener = listenerFactory.createListener();
        factory.addListener("default", listener);
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(home.getAbsolutePath());
        account.setAuthorities(List.of(new WritePermission()));
        try {
            factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
            factory.getUserManager().save(account);
            FtpServer server = factory.createServer();
            server.start();
            return new MirrorFtp(server, listener);
        } catch (FtpException e) {
            throw new IllegalStateException(e);
        }
    }

    int port() {
        return listener.getPort();
    }

    void stop() {
        server.stop();
    }
}
