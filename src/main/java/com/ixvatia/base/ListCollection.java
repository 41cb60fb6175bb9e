/*
 * Wraps an ArrayList so that it can serve as an AdapteeCollection. One constructor copies another
 * AdapteeCollection index by index, from 0 to size() - 1, while the other copies a Collection
 * through addAll. getItems returns the backing list itself, so changes made through it show up in
 * size and get.
 */
package com.ixvatia.base;

import com.pedrogomez.renderers.AdapteeCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 放一堆对象的类,为适配AdapteeCollection的需要
 */
public class ListCollection<T> implements AdapteeCollection<T> {
    private List<T> items = new ArrayList<>();

    public ListCollection(){
    }

    public ListCollection(AdapteeCollection<T> collection){
        for(int i = 0; i < collection.size(); i++){
            add(collection.get(i));
        }
    }

    public ListCollection(Collection<T> collection){
        super();
        addAll(collection);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    public void add(T obj){
        items.add(obj);
    }

    /**
     * Removes only the first element equal to obj; removeAt instead removes by position and shifts
     * later elements down.
     */
    public void remove(T obj){
        items.remove(obj);
    }

    public void removeAt(int index){
        items.remove(index);
    }

    public void addAll(Collection<T> obj){
        items.addAll(obj);
    }

    public void removeAll(Collection<T> obj){
        items.removeAll(obj);
    }

    @Override
    public void clear() {
        items.clear();
    }

    public List<T> getItems(){
        return items;
    }

}
