package com.zennetix.cmeedition.popups
