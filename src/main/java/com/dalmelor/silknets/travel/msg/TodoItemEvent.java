package com.dalmelor.silknets.travel.msg;

import com.dalmelor.silknets.travel.bean.ToDo;

import java.util.List;

/**
 * Sent when the items of a to-do were edited; it carries the whole to-do list of the trip.
 */
public class TodoItemEvent {

    /**
     * Holds the caller's list, not a copy, so edits made after posting show in it.
     */
    public List<ToDo> todoList;

    public TodoItemEvent(List<ToDo> todoList) {
        this.todoList = todoList;
    }
}
