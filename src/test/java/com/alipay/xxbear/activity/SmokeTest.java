package com.alipay.xxbear.activity;

import static org.junit.Assert.*;

import com.alipay.xxbear.AppTestBase;
import com.alipay.xxbear.MainActivity;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
    @Test
    public void logsIn() throws Exception {
        MainActivity main = login("13900000004", "123456");
        assertNotNull(main);
    }
}
