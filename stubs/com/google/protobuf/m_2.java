// Stand-in for protobuf's byte string.
package com.google.protobuf;

public class m_2 {
}
