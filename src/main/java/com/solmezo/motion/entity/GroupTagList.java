/*
 * Holds a list of named tag groups, each with a list of ItemsBean choices that also carry UI state
 * in selected, enabled and clickable flags. Fields are filled by constructors or setters and read
 * back unchanged; the only derived output is ItemsBean.toString.
 */
package com.solmezo.motion.entity;

import java.util.List;

public class GroupTagList {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String name;
        private List<ItemsBean> items;

        /**
         * Leaves name and items null; the two-argument form sets both from its arguments.
         */
        public DataBean() {
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public DataBean(String name, List<ItemsBean> items) {
            this.name = name;
            this.items = items;
        }

        public DataBean(String name, Boolean isSelect,List<ItemsBean> items) {
            this.name = name;
            this.items = items;
        }

        public static class ItemsBean {

            private String code;
            private String name;
            private String type;
            /**
             * The three flags are boxed Booleans starting false, true and true; a setter can store
             * null, and the matching getter then returns null, so using it directly in an if would
             * throw a NullPointerException on unboxing.
             */
            private Boolean isSelect = false;
            private Boolean isEnabled = true;
            private Boolean clickAble = true;

            public Boolean getClickAble() {
                return clickAble;
            }

            public void setClickAble(Boolean clickAble) {
                this.clickAble = clickAble;
            }

            public ItemsBean() {
            }

            public String getCode() {
                return code;
            }

            public Boolean getEnabled() {
                return isEnabled;
            }

            public String getName() {
                return name;
            }

            public Boolean getSelect() {
                return isSelect;
            }

            public String getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEnabled(Boolean enabled) {
                isEnabled = enabled;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelect(Boolean select) {
                isSelect = select;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Leaves isSelect false, isEnabled true and clickAble true from the field
             * initializers, so the new item is unselected, enabled and clickable.
             */
            public ItemsBean(String code, String name, String type) {
                this.code = code;
                this.name = name;
                this.type = type;
            }

            /**
             * Field initializers run before this body, so isEnabled is first true and then
             * replaced by the argument, which may be null.
             */
            public ItemsBean(String code, String name, String type, Boolean isEnabled) {
                this.code = code;
                this.name = name;
                this.type = type;
                this.isEnabled = isEnabled;
            }

            @Override
            public String toString() {
                // Builds a debug string; an item with code "a", name "b", type "c" and default
                // flags yields ItemsBean{code='a', name='b', type='c', isSelect=false,
                // isEnabled=true}.
                return "ItemsBean{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        ", isSelect=" + isSelect +
                        ", isEnabled=" + isEnabled +
                        '}';
            }
        }
    }
}
