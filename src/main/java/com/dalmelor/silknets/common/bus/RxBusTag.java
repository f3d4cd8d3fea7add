/*
 * Event bus keyed by tag. Each register call creates its own publish subject and appends it to the
 * list kept under that tag. post walks that list and hands the event to every subject. unregister
 * drops one subject and removes the tag once its list is empty, so callers must pass back the
 * Observable that register returned.
 */
package com.dalmelor.silknets.common.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 按标签分发的事件总线: register(tag)得到该标签的Observable, post(tag, event)发给该标签的所有订阅者
 */
public class RxBusTag {

    private static RxBusTag instance;

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<Object, List<Subject>>();

    public static synchronized RxBusTag getInstance() {
        if (instance == null) {
            instance = new RxBusTag();
        }
        return instance;
    }

    /**
     * clazz only fixes the generic type of the returned stream; nothing checks posted content
     * against it.
     */
    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<Subject>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        // An unknown tag or an empty list means the event is silently dropped.
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null && !subjectList.isEmpty()) {
            // Iterates over a copy, so a subscriber that unregisters inside onNext does not modify
            // the list being walked.
            for (Subject subject : new ArrayList<Subject>(subjectList)) {
                subject.onNext(content);
            }
        }
    }
}
