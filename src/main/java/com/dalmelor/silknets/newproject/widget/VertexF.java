/*
 * Holds a mutable float x/y point and a next link for chaining points.
 */
package com.dalmelor.silknets.newproject.widget;

class VertexF {
    public float x;
    public float y;

    public VertexF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public VertexF() {
    }

    public VertexF next;

}
