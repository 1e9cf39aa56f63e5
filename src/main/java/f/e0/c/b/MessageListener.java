package f.e0.c.b;

/**
 * 消息监听器
 */
public interface MessageListener {
    /**
     * 接收到消息
     *
     * @param message 消息正文
     */
    void onMessage(String message);
}
