/*
 * Wraps a status and a list of ListBean rows, each holding id, h_name, title, room_num, live_time,
 * leave_time, mid and hid as strings. The classes have no setters, so rows carry exactly the text
 * they were built with, and getList returns null if nothing set the list.
 */
package sakura.com.lanhotelapp.Bean;

import java.util.List;

public class UserRoomBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String h_name;
        private String title;
        private String room_num;
        private String live_time;
        private String leave_time;
        private String mid;
        private String hid;

        public String getId() {
            return id;
        }

        public String getH_name() {
            return h_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getLive_time() {
            return live_time;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public String getMid() {
            return mid;
        }

        public String getHid() {
            return hid;
        }
    }
}
