/*
 * Records which of two mirror kinds is connected, together with the connection details for that
 * kind, and is created only through its nested builder. The builder collects a connect type and up
 * to two detail objects. build() checks that the detail matching the type is present, then copies
 * all three values into a new bean. After that, the bean's setters allow changes with no further
 * check. toString serializes the whole bean to JSON with Gson.
 */
package com.solmezo.motion.entity;

import com.google.gson.Gson;

/**
 *      当前连接的设备Bean,使用建造者模式
 * */
public final class DeviceConnectMessageBean {

    //标准版镜面连接信息
    private NormalConnectMessageBean normalConnectMessageBean;
    //青春版镜面连接信息
    private YouthConnectMessageBean youthConnectMessageBean;

    //当前连接的设备：0-标准版镜面，1-青春版镜面
    private int connectType;

    public final int getConnectType() {
        return connectType;
    }

    public final NormalConnectMessageBean getNormalConnectMessageBean() {
        return normalConnectMessageBean;
    }

    public final YouthConnectMessageBean getYouthConnectMessageBean() {
        return youthConnectMessageBean;
    }

    public final void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public final void setNormalConnectMessageBean(NormalConnectMessageBean normalConnectMessageBean) {
        this.normalConnectMessageBean = normalConnectMessageBean;
    }

    public final void setYouthConnectMessageBean(YouthConnectMessageBean youthConnectMessageBean) {
        this.youthConnectMessageBean = youthConnectMessageBean;
    }

    /**
     * Uses a new Gson instance on each call; Gson leaves out null fields by default, so a detail
     * object that was never set does not appear.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Private, so instances come only from DeviceConnectBuilder.build().
     */
    private DeviceConnectMessageBean() {
    }

    public static final class DeviceConnectBuilder {
        private NormalConnectMessageBean normalConnectMessageBean;
        private YouthConnectMessageBean youthConnectMessageBean;
        /**
         * Defaults to 0, so a builder that never calls buildConnectType demands the normal details
         * in build().
         */
        private int connectType;

        /**
         * Type 0 requires normal details and type 1 requires youth details, or a RuntimeException
         * is thrown; any other type passes with no check. The other detail object is copied too if
         * it was set: for example, type 1 with both set keeps both.
         */
        public final DeviceConnectMessageBean build() {
            DeviceConnectMessageBean bean = new DeviceConnectMessageBean();
            int connectType = this.connectType;
            if (connectType == 0) {
                if (this.normalConnectMessageBean == null) {
                    throw new RuntimeException("类型为标准版镜面，请配置标准版镜面连接信息");
                }
            } else if (connectType == 1 && this.youthConnectMessageBean == null) {
                throw new RuntimeException("类型为青春版镜面，请配置青春版镜面连接信息");
            }
            bean.setConnectType(this.connectType);
            bean.setNormalConnectMessageBean(this.normalConnectMessageBean);
            bean.setYouthConnectMessageBean(this.youthConnectMessageBean);
            return bean;
        }

        /**
         * No range check here; values other than 0 and 1 are accepted only because build() skips
         * checking them.
         */
        public final DeviceConnectBuilder buildConnectType(int connectType) {
            this.connectType = connectType;
            return this;
        }

        public final DeviceConnectBuilder buildNormalConnectMessage(NormalConnectMessageBean normalConnectMessageBean) {
            this.normalConnectMessageBean = normalConnectMessageBean;
            return this;
        }

        public final DeviceConnectBuilder buildYouthConnectMessage(YouthConnectMessageBean youthConnectMessageBean) {
            this.youthConnectMessageBean = youthConnectMessageBean;
            return this;
        }
    }
}
