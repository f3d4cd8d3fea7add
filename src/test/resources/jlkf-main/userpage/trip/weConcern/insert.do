{"code":200,"message":"ok"}
