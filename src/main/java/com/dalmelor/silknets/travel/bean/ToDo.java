/*
 * Serializable to-do entry tied to a user and a trip, with its own content and completion flag and
 * a list of sub-items that each carry an id, content and status.
 */
package com.dalmelor.silknets.travel.bean;

import java.io.Serializable;
import java.util.List;

public class ToDo implements Serializable{
    public String id = "";
    public String user_id = "";
    public String trip_id = "";
    public String content = "";
    public int completed = 0;
    /**
     * Has no default, so it stays null until assigned; toString then prints null for it.
     */
    public List<TodoItem> todo_items;

    public class TodoItem implements Serializable {
        public String id = "";
        public String content = "";
        public int status = 0;

        public TodoItem(String id, String content, int status) {
            this.id = id;
            this.content = content;
            this.status = status;
        }

        @Override
        public String toString() {
            return "TodoItem{" +
                    "id='" + id + '\'' +
                    ", content='" + content + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ToDo{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", trip_id='" + trip_id + '\'' +
                ", content='" + content + '\'' +
                ", completed=" + completed +
                ", todo_items=" + todo_items +
                '}';
    }

    /*   "id":"",
             "user_id":"MADEXISTS",
            "trip_id":"MADEXISTS",
             "content":"从公司去尖沙嘴",
             "completed": 1,
             "todo_items":[
                 {"id":"","content":"预览好到达尖沙嘴的方式", "status":1},
                 {"id":"","content":"检查每个人的银行卡", "status":0}
             ]*/
}
