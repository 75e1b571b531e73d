// Stand-in for the ads library's shingle hashing: words, a polynomial hash mod a prime, a bounded queue.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.PriorityQueue;

public final class d_2 {
    private static final long MOD = 1073807359L;
    private static final long BASE = 16785407L;

    public static String[] D(String text, boolean flag) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    public static int d(String word) {
        return word.hashCode();
    }

    // Horner's rule over the first count words; each word adds (2147483647 + d(word)) mod MOD.
    public static long Y(String[] words, int count) {
        long hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (hash * BASE % MOD + (2147483647L + d(words[i])) % MOD) % MOD;
        }
        return hash;
    }

    public static String z(String[] words, int start, int count) {
        return String.join(" ", Arrays.copyOfRange(words, start, start + count));
    }

    public static long e(int exponent, long base) {
        long power = 1;
        for (int i = 0; i < exponent; i++) {
            power = power * base % MOD;
        }
        return power;
    }

    // Keeps the capacity largest hashes: the queue's head is the smallest kept one.
    public static void U(int capacity, long hash, String shingle, int length, PriorityQueue<m8_2> queue) {
        if (queue.size() < capacity) {
            queue.add(new m8_2(hash));
        } else if (queue.peek().b < hash) {
            queue.poll();
            queue.add(new m8_2(hash));
        }
    }
}
