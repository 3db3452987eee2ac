/*
 * Combines the a_2 and c_2 contracts under one type parameter T, adding no members.
 */
package gh

import ng.c_2

interface d_2<T> : a_2<T>, c_2<T>
